/*
 * ThreatState variant exposed through INSTANCE. Its equals, hashCode and toString are native, and
 * the static initializer ends with a native call.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

public final class ThreatStateE implements ThreatState {
    public static ThreatStateE INSTANCE;

    @Override
    public final native boolean equals(Object obj);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    private static native void $ipp_maa$COI();

    static {
        Loader.l(-1511707522);
        $ipp_maa$COI();
    }
}
