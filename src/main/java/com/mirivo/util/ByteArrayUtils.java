/*
 * Formats a byte range as uppercase hex, two characters per byte, with an optional separator
 * between bytes. The shorter overloads fill in offset 0, the full length or no separator and pass
 * the call on to the four-argument version.
 */
package com.mirivo.util;

public class ByteArrayUtils {
    /**
     * Indexed by a nibble value 0..15 to get its hex digit.
     */
    private static char[] NIBS = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    private ByteArrayUtils() {
    }

    public static String toHexString(byte[] bytes) {
        // bytes.length is read before any null check, so a null array throws NullPointerException
        // here, whereas the four-argument form returns "".
        return toHexString(bytes, bytes.length);
    }

    public static String toHexString(byte[] bytes, int length) {
        return toHexString(bytes, 0, length);

    }

    public static String toHexString(byte[] bytes, int offset, int length) {
        return toHexString(bytes, offset, length, null);
    }

    public static String toHexString(byte[] bytes, int offset, int length, CharSequence separator) {
        if (bytes == null) {
            return "";
        }
        if (length == 0) {
            return "";
        }
        int digits = 0;
        int sepLength = 0;
        if (separator != null) {
            sepLength = separator.length();
        }
        // Sizes the output exactly: 3 bytes with ":" need 6 + 2 = 8 characters, as in "0A:FF:10".
        digits = (length * 2) + (sepLength * (length - 1));
        char[] charArray = new char[digits];
        int index = 0;
        for (int i = 0; i < length; i++) {
            // Masking before the shift keeps the result within 0..15 for negative bytes;
            // (byte)0xFF gives 15, not a negative index.
            int nibble = (bytes[offset + i] & 0xFF) >> 4;
            charArray[index++] = NIBS[nibble];

            nibble = bytes[offset + i] & 0x0F;
            charArray[index++] = NIBS[nibble];

            // The separator goes only between bytes, never after the last one, which matches the
            // size computed above.
            if (separator != null && i < length - 1) {
                for (int n = 0; n < sepLength; n++) {
                    charArray[index++] = separator.charAt(n);
                }
            }
        }
        return new String(charArray);
    }
}
