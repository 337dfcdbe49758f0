package com.adyen.ipp.cardreader.device

import com.adyen.ipp.ipc.CoroutineCallback

/**
 * Lambda that is executed when IPP wants to refresh the connection state of the attached dock.
 *
 * @see invoke
 */
internal class RefreshDockStateLambda(
    private val binder: DeviceManagerService.DeviceManagerBinderImpl,
    private val callback: CoroutineCallback,
) {
    suspend operator fun invoke() {
        binder.deviceManager.deviceManager.refreshConnectionStateForAttachedDock()
        // Completion is signalled only after the refresh returns; if the refresh throws,
        // onComplete is never called.
        callback.onComplete()
    }
}
