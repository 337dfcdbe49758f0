package com.adyen.ipp.networking.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.path
import io.ktor.util.AttributeKey

/**
 * The backend applications reached through the secure channel; the channel routes each request to
 * the application it is marked for.
 */
enum class SecureChannelWebapp {
    SoftPOSConfig;

    companion object {
        /** The request attribute that marks the application a request is for. */
        val attributeKey = AttributeKey<SecureChannelWebapp>("SecureChannelWebapp")
    }
}

/** Marks the request for [webapp] and sets its [path] there. */
fun HttpRequestBuilder.setEndpoint(webapp: SecureChannelWebapp, path: String) {
    attributes.put(SecureChannelWebapp.attributeKey, webapp)
    url.path(path)
}
