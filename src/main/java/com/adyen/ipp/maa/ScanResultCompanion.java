/*
 * Returns, through a native method, the KSerializer for ScanResult2.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import kotlinx.serialization.KSerializer;

public final class ScanResultCompanion {
    static {
        Loader.l(-264594452);
    }

    public final native KSerializer<ScanResult2> serializer();
}
