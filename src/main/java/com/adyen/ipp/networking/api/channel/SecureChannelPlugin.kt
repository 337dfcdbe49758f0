package com.adyen.ipp.networking.api.channel

import io.ktor.client.plugins.HttpClientPlugin

/**
 * The HTTP client plugin that sends requests through the secure channel.
 */
interface SecureChannelPlugin : HttpClientPlugin<Any, Any>
