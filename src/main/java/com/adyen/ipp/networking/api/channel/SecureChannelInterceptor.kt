package com.adyen.ipp.networking.api.channel

/**
 * Carries the requests of the secure channel plugin through the secure channel (native).
 */
interface SecureChannelInterceptor
