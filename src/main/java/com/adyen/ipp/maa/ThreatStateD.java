/*
 * Unlike the other lettered states, this extends ThreatStatus. It is shared via INSTANCE and has
 * native equality and toString.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

public final class ThreatStateD extends ThreatStatus {
    public static ThreatStateD INSTANCE;

    @Override
    public final native boolean equals(Object obj);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    private static native void $ipp_maa$COI();

    static {
        Loader.l(1550039438);
        $ipp_maa$COI();
    }
}
