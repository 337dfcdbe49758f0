package com.adyen.ipp.cardreader.device

import com.adyen.ipp.cardreader.api.device.CardReaderStateCallback
import com.adyen.ipp.core.android.toBundle

/**
 * Service side of connectionState: sends every connection state to the callback until the client
 * closes its reference.
 */
internal class ConnectionStateLambda(
    private val binder: DeviceManagerService.DeviceManagerBinderImpl,
    private val callback: CardReaderStateCallback,
) {
    suspend operator fun invoke() {
        binder.deviceManager.connectionState.collect { callback.onCardReaderState(it.toBundle()) }
    }
}
