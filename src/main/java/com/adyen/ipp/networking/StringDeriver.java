/*
 * StringDeriverContract with a native instance method b, returning Object, and a native static a
 * returning String; both take a string.
 */
package com.adyen.ipp.networking;

import valneren.Loader;

public final class StringDeriver implements StringDeriverContract {
    static {
        System.loadLibrary("ipp_n");
        Loader.l(1249778061);
    }

    public final native Object b(String input);
    public native static String a(String input);
}
