/*
 * ThreatKey typed to Unit and shared through INSTANCE. The key string, equality, hash and toString
 * are all native methods.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import kotlin.Unit;

public final class UnitKey implements ThreatKey<Unit> {
    public static UnitKey INSTANCE;

    @Override // com.adyen.ipp.maa.ThreatKey
    public final native String getKey();

    @Override
    public final native boolean equals(Object obj);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    private static native void $ipp_maa$COI();

    static {
        Loader.l(-970675557);
        $ipp_maa$COI();
    }
}
