package com.adyen.ipp.maa;

import valneren.Loader;

import kotlinx.serialization.KSerializer;

/**
 * Returns, through a native method, the kotlinx KSerializer for ThreatConfig.
 */
public final class ThreatConfigCompanion {
    static {
        Loader.l(-137525847);
    }

    public final native KSerializer<ThreatConfig> serializer();
}
