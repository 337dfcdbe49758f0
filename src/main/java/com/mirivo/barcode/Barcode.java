package com.mirivo.barcode;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A barcode read by the engine: the symbology type in the first byte of the event data, the
 * decoded content after it.
 */
public class Barcode {
    private final int mType;
    private final byte[] mData;

    private Barcode(int type, byte[] data) {
        mType = type;
        mData = data;
    }

    public static Barcode parse(byte[] data) {
        if (data.length == 0) {
            throw new IllegalArgumentException("The barcode data is empty");
        }
        return new Barcode(data[0] & 0xFF, Arrays.copyOfRange(data, 1, data.length));
    }

    public int getType() {
        return mType;
    }

    public String getDataString() {
        return new String(mData, StandardCharsets.ISO_8859_1);
    }
}
