/*
 * Returns the single serializer instance that SdkConfigurationResourceSerializer holds for
 * SdkConfigurationResource.
 */
package com.adyen.ipp.common;

import kotlinx.serialization.KSerializer;

public final class SdkConfigurationResourceCompanion {
    public final KSerializer<SdkConfigurationResource> serializer() {
        return SdkConfigurationResourceSerializer.serializer;
    }
}
