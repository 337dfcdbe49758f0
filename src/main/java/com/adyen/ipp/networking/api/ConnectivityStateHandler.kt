package com.adyen.ipp.networking.api

/**
 * The device's network connectivity, which the attestation check is given (native).
 */
interface ConnectivityStateHandler {
    fun isConnected(): Boolean
}
