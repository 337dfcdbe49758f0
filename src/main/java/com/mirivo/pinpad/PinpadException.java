package com.mirivo.pinpad;

import java.io.IOException;

/**
 * A pinpad error code, as the device reports it for a command or a status event; 0 is success.
 */
public class PinpadException extends IOException {
    private static final long serialVersionUID = 1L;

    private final int mErrorCode;

    public PinpadException(int errorCode) {
        super("Pinpad error " + errorCode);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
