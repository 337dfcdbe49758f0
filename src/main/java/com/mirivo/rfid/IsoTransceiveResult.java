package com.mirivo.rfid;

/**
 * A card answer: its status byte and the data after it.
 */
public class IsoTransceiveResult {
    public final int status;
    public final byte[] data;

    public IsoTransceiveResult(int status, byte[] data) {
        this.status = status;
        this.data = data;
    }
}
