/*
 * NetworkDependencies holder for a Logger and a kotlinx Json instance. The constructor passes both
 * to a native builder and applies the returned state to this; the Java code assigns neither public
 * field.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.core.logging.api.Logger;

import valneren.Loader;

import kotlinx.serialization.json.Json;

public final class NetworkConfig implements NetworkDependencies {
    static {
        System.loadLibrary("ipp_n");
        Loader.l(636952535);
    }

    private native static Object[] $ipp_n$B529a3688(Logger logger, Json json);
    private native static void $ipp_n$E529a3688(Object instance, Object state);

    public Logger logger;
    public Json json;
    public NetworkConfig(Logger logger, Json json) {
        Object[] state = $ipp_n$B529a3688(logger, json);
        $ipp_n$E529a3688(this, state);
    }
}
