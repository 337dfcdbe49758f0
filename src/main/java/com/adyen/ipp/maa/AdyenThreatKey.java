/*
 * Typed ThreatKey for AdyenThreat values, shared through the static INSTANCE field. The key
 * string, equals, hashCode and toString are all native, so whether two keys match is decided by
 * native code.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.maa.api.model.AdyenThreat;

import valneren.Loader;

public final class AdyenThreatKey implements ThreatKey<AdyenThreat> {
    public static AdyenThreatKey INSTANCE;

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
        Loader.l(-1691562636);
        $ipp_maa$COI();
    }
}
