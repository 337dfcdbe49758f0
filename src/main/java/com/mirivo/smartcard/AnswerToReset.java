package com.mirivo.smartcard;

/**
 * The answer to reset (ATR) of a smart card, as the reader returned it.
 */
public class AnswerToReset {
    private final byte[] mBytes;

    public AnswerToReset(byte[] bytes) {
        mBytes = bytes.clone();
    }

    public byte[] getBytes() {
        return mBytes.clone();
    }
}
