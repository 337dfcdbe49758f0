/*
 * Abstract class with a static initializer and one static native method.
 */
package com.adyen.ipp.cardreader;

import valneren.Loader;

public abstract class NativeStringHelper {
    public static native String a(Class cls, StringBuilder sb, String str);

    static {
        Loader.l(862074771);
    }
}
