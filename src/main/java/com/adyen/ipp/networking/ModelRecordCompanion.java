/*
 * Companion whose native serializer() returns the KSerializer for ModelRecord.
 */
package com.adyen.ipp.networking;

import valneren.Loader;

import kotlinx.serialization.KSerializer;

public final class ModelRecordCompanion {
    static {
        System.loadLibrary("ipp_n");
        Loader.l(2068346082);
    }

    public final native KSerializer<ModelRecord> serializer();
}
