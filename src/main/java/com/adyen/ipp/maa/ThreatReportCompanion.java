package com.adyen.ipp.maa;

import valneren.Loader;

import kotlinx.serialization.KSerializer;

/**
 * Returns, through a native method, the kotlinx KSerializer for ThreatReport.
 */
public final class ThreatReportCompanion {
    static {
        Loader.l(-427567519);
    }

    public final native KSerializer<ThreatReport> serializer();
}
