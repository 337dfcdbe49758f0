/*
 * Maps each RS232 parity scheme to the integer code that setSerialConfig sends as one byte.
 */
package com.mirivo.hub;

public enum Parity {
    NONE(0),
    ODD(1),
    EVEN(2);

    public final int code;

    private Parity(int code) {
        this.code = code;
    }
}
