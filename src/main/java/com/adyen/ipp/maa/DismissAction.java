/*
 * A ThreatAction with a public static instance field and native equals, hashCode and toString; the
 * static block runs Loader.l and then the native class setup on first use.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

public final class DismissAction implements ThreatAction {
    private static native void $ipp_maa$COI();

    public static DismissAction instance;

    static {
        Loader.l(334533177);
        $ipp_maa$COI();
    }

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    @Override
    public final native boolean equals(Object root);
}
