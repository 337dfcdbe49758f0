package com.adyen.ipp.maa;

import valneren.Loader;

import kotlinx.serialization.KSerializer;

/**
 * Returns, through a native method, the kotlinx KSerializer for ThreatDetails.
 */
public final class ThreatDetailsCompanion {
    static {
        Loader.l(310718789);
    }

    public final native KSerializer<ThreatDetails> serializer();
}
