/*
 * A ScanState with a public static instance field and native equals, hashCode and toString; on
 * first use the static block runs Loader.l, then the native class setup.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

public final class ActiveState extends ScanState {
    private static native void $ipp_maa$COI();

    public static ActiveState instance;

    static {
        Loader.l(-1151304424);
        $ipp_maa$COI();
    }

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    @Override
    public final native boolean equals(Object root);
}
