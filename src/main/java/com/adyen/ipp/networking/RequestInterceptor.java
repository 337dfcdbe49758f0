/*
 * A RequestInterceptorContract built around a NetworkClient and constructed through a native
 * builder followed by a native apply. Its only method, a, is native and has Kotlin's suspend
 * shape: it takes a Ktor HttpRequestBuilder, a context object, the HttpClient and a Continuation,
 * and returns Object.
 */
package com.adyen.ipp.networking;

import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;

import valneren.Loader;

import kotlin.coroutines.Continuation;

public final class RequestInterceptor implements RequestInterceptorContract {
    public NetworkClient client;

    static {
        System.loadLibrary("ipp_n");
        Loader.l(862074771);
    }

    private native static Object[] $ipp_n$Bced17d18(NetworkClient client);
    private native static void $ipp_n$Eced17d18(Object instance, Object state);

    public RequestInterceptor(NetworkClient client) {
        Object[] state = $ipp_n$Bced17d18(client);
        $ipp_n$Eced17d18(this, state);
    }

    @Override
    public final native Object a(HttpRequestBuilder request, Object context, HttpClient httpClient, Continuation continuation);

}
