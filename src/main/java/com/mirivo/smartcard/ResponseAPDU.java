package com.mirivo.smartcard;

import java.util.Arrays;

/**
 * A response APDU: the response data followed by the two status bytes SW1 SW2 (ISO 7816-4).
 */
public class ResponseAPDU {
    private final byte[] mBytes;

    public ResponseAPDU(byte[] bytes) {
        if (bytes.length < 2) {
            throw new IllegalArgumentException("A response APDU has at least the two status bytes");
        }
        mBytes = bytes.clone();
    }

    public byte[] getData() {
        return Arrays.copyOf(mBytes, mBytes.length - 2);
    }

    /**
     * @return SW1 SW2 as one number, e.g. 0x9000 for success.
     */
    public int getSW() {
        return (mBytes[mBytes.length - 2] & 0xFF) << 8 | (mBytes[mBytes.length - 1] & 0xFF);
    }
}
