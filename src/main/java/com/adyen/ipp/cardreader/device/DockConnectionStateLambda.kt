/*
 * Collects the device manager's dock states for as long as the calling coroutine runs, sending
 * each one to the client callback as a bundle.
 */
package com.adyen.ipp.cardreader.device

import com.adyen.ipp.cardreader.api.device.DockStateCallback
import com.adyen.ipp.core.android.toBundle

/**
 * Service side of dockConnectionState.
 */
internal class DockConnectionStateLambda(
    private val binder: DeviceManagerService.DeviceManagerBinderImpl,
    private val callback: DockStateCallback,
) {
    suspend operator fun invoke() {
        binder.deviceManager.dockConnectionState.collect { callback.onDockState(it.toBundle()) }
    }
}
