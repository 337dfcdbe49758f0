/*
 * Returns the ConfigData serializer, read from a lazily created value held by ConfigData.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.maa.ConfigData;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {
    public final KSerializer<ConfigData> serializer() {
        return (KSerializer)ConfigData.serializerLazy.getValue();
    }
}
