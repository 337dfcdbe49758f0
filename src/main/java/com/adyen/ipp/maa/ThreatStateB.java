/*
 * ThreatState variant reached through INSTANCE. Equality, hashing and toString are native methods.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

public final class ThreatStateB implements ThreatState {
    public static ThreatStateB INSTANCE;

    @Override
    public final native boolean equals(Object obj);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    private static native void $ipp_maa$COI();

    static {
        Loader.l(816357866);
        $ipp_maa$COI();
    }
}
