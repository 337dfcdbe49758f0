/*
 * Static native a builds a ScanReport from an app version code, two item lists and a
 * TimestampSource. serializer() supplies the ScanReport KSerializer.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;

public final class ReportFactory {
    public static native ScanReport a(int appVersionCode, List items, ArrayList all, TimestampSource timestampSource);

    public final native KSerializer<ScanReport> serializer();

    static {
        Loader.l(-1598211826);
    }
}
