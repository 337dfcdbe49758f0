/*
 * IOException carrying a device status code; the message is generic text plus the number, e.g.
 * code 6 gives "Unspecified status code 6".
 */
package com.mirivo.emsr;

import java.io.IOException;

public class EMSRException extends IOException {
    private static final long serialVersionUID = 1;
    private final int mStatusCode;

    public EMSRException(int statusCode) {
        super(getDescription(statusCode));
        mStatusCode = statusCode;
    }

    private static String getDescription(int statusCode) {
        return "Unspecified status code " + statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }
}
