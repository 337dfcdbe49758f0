/*
 * Maps each RS232 flow-control choice to the integer code that setSerialConfig sends as one byte.
 */
package com.mirivo.hub;

public enum FlowControl {
    NONE(0),
    RTS_CTS(1),
    DTR_DSR(2);

    public final int code;

    private FlowControl(int code) {
        this.code = code;
    }
}
