package com.adyen.ipp.maa;

import valneren.Loader;

import kotlinx.serialization.KSerializer;

/**
 * Returns, through a native method, the kotlinx KSerializer for ThreatSettings.
 */
public final class ThreatSettingsCompanion {
    static {
        Loader.l(789882197);
    }

    public final native KSerializer<ThreatSettings> serializer();
}
