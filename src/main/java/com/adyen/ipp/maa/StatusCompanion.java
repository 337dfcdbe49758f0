/*
 * Companion holder whose native serializer() returns the KSerializer for StatusEvent.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import kotlinx.serialization.KSerializer;

public final class StatusCompanion {
    public final native KSerializer<StatusEvent> serializer();

    static {
        Loader.l(-802091564);
    }
}
