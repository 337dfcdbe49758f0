/*
 * Ktor client plugin implementing SecureChannelPlugin, built from a SecureChannelInterceptor and a
 * ConfigHolder through a native builder followed by a native apply. getKey, prepare and install
 * are all native. Ktor first calls prepare with the configuration block, then passes the returned
 * object to install as its plugin argument, together with the HttpClient. The Java code assigns
 * none of the three public fields.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.networking.api.channel.SecureChannelInterceptor;
import com.adyen.ipp.networking.api.channel.SecureChannelPlugin;

import io.ktor.client.HttpClient;
import io.ktor.util.AttributeKey;

import valneren.Loader;

import kotlin.jvm.functions.Function1;

public final class SecureChannelFeature implements SecureChannelPlugin {
    static {
        System.loadLibrary("ipp_n");
        Loader.l(-1812235716);
    }

    private native static Object[] $ipp_n$B8db42572(SecureChannelInterceptor interceptor, ConfigHolder holder);
    private native static void $ipp_n$E8db42572(Object instance, Object state);

    public SecureChannelFeature(SecureChannelInterceptor interceptor, ConfigHolder holder) {
        Object[] state = $ipp_n$B8db42572(interceptor, holder);
        $ipp_n$E8db42572(this, state);
    }

    @Override
    public final native void install(Object plugin, HttpClient client);

    @Override
    public final native AttributeKey getKey();
    @Override
    public final native Object prepare(Function1 block);

    public AttributeKey attributeKey;
    public ConfigHolder configHolder;
    public SecureChannelInterceptor interceptor;
}
