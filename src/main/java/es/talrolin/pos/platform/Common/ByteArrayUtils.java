/*
 * Copies a boxed Byte list into a new array in list order, and appends each byte of an array to
 * the end of a list.
 */
package es.talrolin.pos.platform.Common;

import java.util.ArrayList;

public class ByteArrayUtils {

    public static byte[] toByteArray(ArrayList<Byte> l) {
        byte[] arr = new byte[l.size()];
        int i = 0;
        for (Byte b : l)
            arr[i++] = b;
        return arr;
    }

    public static void addRange(ArrayList<Byte> l, byte[] arr) {
        for (byte b : arr)
            l.add(b);
    }

}
