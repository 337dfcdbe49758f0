/*
 * Singleton-style ThreatState variant. Comparisons and its text form come from native equals,
 * hashCode and toString.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

public final class ThreatStateC implements ThreatState {
    public static ThreatStateC INSTANCE;

    @Override
    public final native boolean equals(Object obj);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    private static native void $ipp_maa$COI();

    static {
        Loader.l(-1439923616);
        $ipp_maa$COI();
    }
}
