/*
 * Wraps the binder's callback-based dock refresh as a cancellable suspend call that waits until
 * the continuation, passed on as a callback, is resumed.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.DeviceManagerBinder
import com.adyen.ipp.cardreader.device.toCallback
import kotlinx.coroutines.suspendCancellableCoroutine

class DockRefreshSuspend {
    suspend fun refreshDock(manager: DeviceManagerBinder) {
        suspendCancellableCoroutine<Unit> { continuation ->
            manager.refreshConnectionStateForAttachedDock(continuation.toCallback())
        }
    }
}
