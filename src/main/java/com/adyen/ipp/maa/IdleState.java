package com.adyen.ipp.maa;

import valneren.Loader;

/**
 * A ScanState with a public static instance field; equals, hashCode and toString are native, and
 * the static block runs Loader.l before the native class setup.
 */
public final class IdleState extends ScanState {
    private static native void $ipp_maa$COI();

    public static IdleState instance;

    static {
        Loader.l(-524750611);
        $ipp_maa$COI();
    }

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    @Override
    public final native boolean equals(Object root);
}
