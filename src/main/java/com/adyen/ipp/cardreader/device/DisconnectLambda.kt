/*
 * Disconnects the reader through the binder's device manager, then tells the client's callback the
 * call completed.
 */
package com.adyen.ipp.cardreader.device

import com.adyen.ipp.ipc.CoroutineCallback

/**
 * Service side of disconnect.
 */
internal class DisconnectLambda(
    private val binder: DeviceManagerService.DeviceManagerBinderImpl,
    private val callback: CoroutineCallback,
) {
    suspend operator fun invoke() {
        binder.deviceManager.disconnect()
        callback.onComplete()
    }
}
