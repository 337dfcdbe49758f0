/*
 * Carries a numeric reader error code inside an IOException. The int constructor both stores the
 * code and builds the message from a fixed table in getDescription. The no-argument and string
 * constructors store 0, which is the code the table calls success.
 */
package com.mirivo.universalreader;

import java.io.IOException;

public final class UniversalReaderException extends IOException {
    private static final long serialVersionUID = 1L;

    /**
     * Holds 0 unless the int constructor was used, so a code of 0 looks the same whether it was
     * passed explicitly or never given.
     */
    private final int mErrorCode;

    public UniversalReaderException() {
        super();

        mErrorCode = 0;
    }

    public UniversalReaderException(int errorCode) {
        // getDescription has to be static because it runs inside the super call, before this
        // instance's fields are set.
        super(getDescription(errorCode));

        mErrorCode = errorCode;
    }

    public UniversalReaderException(String detailMessage) {
        super(detailMessage);

        mErrorCode = 0;
    }

    /**
     * Codes 1 to 6 are general device and card errors, 16 to 19 belong to the barcode reader, and
     * -1 to -14 are Mifare errors.
     */
    private static String getDescription(int errorCode) {
        switch (errorCode) {
        case 0:
            return "Operation successful";

        case 1:
            return "Invalid command code";

        case 2:
            return "Command not permitted";

        case 3:
            return "Card error";

        case 4:
            return "Syntax error";

        case 5:
            return "No response from device";

        case 6:
            return "No data available";

        case 16:
            return "Barcode reader communication error";

        case 17:
            return "No barcode read";

        case 18:
            return "Barcode reader invalid command";

        case 19:
            return "Barcode reader not present";

        case -1:
            return "Mifare timeout error";

        case -2:
            return "Mifare collision error";

        case -3:
            return "Mifare parity error";

        case -4:
            return "Mifare frame error";

        case -5:
            return "Mifare CRC error";

        case -6:
            return "Mifare FIFO overflow";

        case -7:
            return "Mifare EEPROM error";

        case -8:
            return "Mifare invalid key";

        case -9:
            return "Mifare generic error";

        case -10:
            return "Mifare authentication error";

        case -11:
            return "Mifare code error";

        case -12:
            return "Mifare bit count error";

        case -13:
            return "Mifare access error";

        case -14:
            return "Mifare value error";

        default:
            // Any code outside the table still yields a message: 42 gives "Unspecified error code
            // 42".
            return "Unspecified error code " + errorCode;
        }
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
