package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.DeviceManagerBinder
import com.adyen.ipp.cardreader.device.DeviceManagerLocal
import com.adyen.ipp.cardreader.device.DockFirmwareUpdateSummaryCallback
import kotlinx.coroutines.suspendCancellableCoroutine

internal class DockFirmwareSummaryLambda(
    private val deviceManagerLocal: DeviceManagerLocal,
) {
    suspend operator fun invoke(binder: DeviceManagerBinder): Any? {
        // Suspends until DockFirmwareUpdateSummaryCallback resumes the continuation; the result is
        // whatever that callback supplies.
        return suspendCancellableCoroutine { continuation ->
            binder.dockFirmwareUpdateSummary(
                DockFirmwareUpdateSummaryCallback(continuation, deviceManagerLocal),
            )
        }
    }
}
