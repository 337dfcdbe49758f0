package com.adyen.ipp.api.internal.device

/**
 * While listening, reconnects the card reader when its connection drops.
 */
interface ReconnectOnDisconnectHandler {
    fun startListening()

    fun stopListening()
}
