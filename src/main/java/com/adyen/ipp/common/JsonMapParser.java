/*
 * Implements MapDecoder with a native decode from Map to ParsedResponse, set up with the Json
 * given to the constructor.
 */
package com.adyen.ipp.common;

import valneren.Loader;

import java.util.Map;

import kotlinx.serialization.json.Json;

public final class JsonMapParser implements MapDecoder {

    public Json json;

    static {
        Loader.l(421483754);
    }

    private static native Object[] $ipp_pc$B49eeceac(Json json);

    private static native void $ipp_pc$E49eeceac(Object obj, Object obj2);

    public JsonMapParser(Json json) {
        // The first native helper takes the Json and returns an array; the second receives this
        // plus that array.
        Object[] os = $ipp_pc$B49eeceac(json);
        $ipp_pc$E49eeceac(this, os);
    }

    @Override
    public final native ParsedResponse decode(Map map);
}
