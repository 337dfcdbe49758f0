/*
 * Exposes the KSerializer for ScanSettings2 through a native method and has a public static
 * instance field set up after Loader.l.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import kotlinx.serialization.KSerializer;

public final class ScanSettingsCompanion {
    private static native void $ipp_maa$COI();

    public static ScanSettingsCompanion instance;

    static {
        Loader.l(-1698887710);
        $ipp_maa$COI();
    }

    public final native KSerializer<ScanSettings2> serializer();
}
