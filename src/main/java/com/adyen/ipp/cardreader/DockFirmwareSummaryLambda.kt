/*
 * Turns the binder's callback-based dock firmware update summary request into a suspend call.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.DeviceManagerBinder
import com.adyen.ipp.cardreader.device.DeviceManagerLocal
import com.adyen.ipp.cardreader.device.DockFirmwareUpdateSummaryResultCallback
import kotlinx.coroutines.suspendCancellableCoroutine

internal class DockFirmwareSummaryLambda(
    private val deviceManagerLocal: DeviceManagerLocal,
) {
    /**
     * No cancellation handler is registered, so cancelling the caller ends the wait without
     * telling the binder, and a later callback finds the continuation already cancelled.
     */
    suspend operator fun invoke(binder: DeviceManagerBinder): Any? {
        // Suspends until DockFirmwareUpdateSummaryResultCallback resumes the continuation; the result is
        // whatever that callback supplies.
        return suspendCancellableCoroutine { continuation ->
            binder.dockFirmwareUpdateSummary(
                DockFirmwareUpdateSummaryResultCallback(continuation, deviceManagerLocal),
            )
        }
    }
}
