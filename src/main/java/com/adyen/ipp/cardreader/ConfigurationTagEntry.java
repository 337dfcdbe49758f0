/*
 * Bundles a configuration tag type, an integer index and a one-argument Kotlin callback. The
 * constructor passes its three arguments to a native builder that returns an Object array, then
 * hands that array, with this instance, to a second native method.
 */
package com.adyen.ipp.cardreader;

import com.adyen.ipp.configuration.model.ConfigurationTagType;

import valneren.Loader;

import kotlin.jvm.functions.Function1;

public final class ConfigurationTagEntry {
    public ConfigurationTagType tagType;
    public int tagIndex;
    public Function1 tagCallback;

    static {
        Loader.l(-1195462938);
    }

    private static native Object[] $ipp_pcr$B7c4f0bd6(ConfigurationTagType type, int index, Function1 callback);

    private static native void $ipp_pcr$E7c4f0bd6(Object holder, Object state);

    public ConfigurationTagEntry(ConfigurationTagType tagType, int tagIndex, Function1 tagCallback) {
        Object[] state = $ipp_pcr$B7c4f0bd6(tagType, tagIndex, tagCallback);
        $ipp_pcr$E7c4f0bd6(this, state);
    }
}
