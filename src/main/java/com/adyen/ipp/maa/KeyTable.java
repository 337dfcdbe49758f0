/*
 * Holds a public static int array, keys; the static block runs Loader.l and then the native class
 * setup.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

public abstract class KeyTable {
    private static native void $ipp_maa$COI();
    public static int[] keys;

    static {
        Loader.l(-393733102);
        $ipp_maa$COI();
    }
}
