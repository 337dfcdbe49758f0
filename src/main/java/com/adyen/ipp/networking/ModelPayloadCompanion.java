/*
 * Companion exposing a native serializer() that returns the KSerializer for ModelPayload.
 */
package com.adyen.ipp.networking;

import valneren.Loader;

import kotlinx.serialization.KSerializer;

public final class ModelPayloadCompanion {
    static {
        System.loadLibrary("ipp_n");
        Loader.l(-1705143028);
    }

    public final native KSerializer<ModelPayload> serializer();
}
