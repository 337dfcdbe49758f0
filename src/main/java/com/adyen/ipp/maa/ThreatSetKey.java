/*
 * ThreatKey typed to sets of AdyenThreat, shared through INSTANCE. The key string, equality, hash
 * and text form are all native, so two keys compare only as that native equals decides.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.maa.api.model.AdyenThreat;

import valneren.Loader;

import java.util.Set;

public final class ThreatSetKey implements ThreatKey<Set<? extends AdyenThreat>> {
    public static ThreatSetKey INSTANCE;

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
        Loader.l(-2142556575);
        $ipp_maa$COI();
    }
}
