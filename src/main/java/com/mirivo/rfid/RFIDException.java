package com.mirivo.rfid;

import java.io.IOException;

/**
 * An RFID failure: a card status that the command does not allow, or a negative code from the
 * host side (-20: the card's cryptographic answer did not check out).
 */
public class RFIDException extends IOException {
    private static final long serialVersionUID = 1L;

    private final int mErrorCode;

    public RFIDException(int errorCode) {
        super(errorCode == -20 ? "Authentication failed" : "RFID error " + errorCode);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
