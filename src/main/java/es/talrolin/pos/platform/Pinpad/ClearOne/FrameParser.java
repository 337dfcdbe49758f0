/*
 * Turns a received frame back into its text fields for Response and rejects buffers that lack the
 * frame markers.
 */
package es.talrolin.pos.platform.Pinpad.ClearOne;

import java.util.Arrays;

public class FrameParser {
    /**
     * Splits the fields of an STX ... ETX framed buffer.
     */
    public static String[] Parse(byte[] data) {
        if (data == null || data.length < 2)
            throw new IllegalArgumentException("Incorrect buffer size");

        if (data[0] != 0x02)
            throw new IllegalArgumentException("Buffer should start with STX");

        if (data[data.length - 1] != 0x03)
            throw new IllegalArgumentException("Buffer should end with ETX");

        data = Arrays.copyOfRange(data, 1, data.length - 1);

        // String.split drops trailing empty fields, so a body of "00;OK;;" yields two elements,
        // not four.
        return new String(data).split(";");
    }
}
