/*
 * Companion holder whose native serializer() returns the KSerializer for ConfigData.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {
    public final native KSerializer<ConfigData> serializer();

    static {
        Loader.l(-1137936113);
    }
}
