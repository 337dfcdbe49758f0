/*
 * Returns, through a native method, the kotlinx KSerializer for RemoteThreatSeverity.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import kotlinx.serialization.KSerializer;

public final class RemoteThreatSeverityCompanion {
    static {
        Loader.l(1711352241);
    }

    public final native KSerializer<RemoteThreatSeverity> serializer();
}
