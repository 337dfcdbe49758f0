/*
 * Companion holder whose native serializer() returns the KSerializer for ScanConfig.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import kotlinx.serialization.KSerializer;

public final class ThreatInfoCompanion {
    public final native KSerializer<ScanConfig> serializer();

    static {
        Loader.l(-1352881166);
    }
}
