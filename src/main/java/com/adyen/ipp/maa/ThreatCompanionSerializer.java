/*
 * Companion holder whose native serializer() returns the KSerializer for ThreatData.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import kotlinx.serialization.KSerializer;

public final class ThreatCompanionSerializer {
    public final native KSerializer<ThreatData> serializer();

    static {
        Loader.l(-1507774674);
    }
}
