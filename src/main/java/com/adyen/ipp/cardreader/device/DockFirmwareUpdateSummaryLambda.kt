/*
 * Asks the binder's device manager for the dock firmware update summary once and answers the
 * client callback with it packed into a bundle.
 */
package com.adyen.ipp.cardreader.device

import com.adyen.ipp.cardreader.api.device.FirmwareUpdateSummaryCallback
import com.adyen.ipp.core.android.toBundle

/**
 * Service side of dockFirmwareUpdateSummary.
 */
internal class DockFirmwareUpdateSummaryLambda(
    private val callback: FirmwareUpdateSummaryCallback,
    private val binder: DeviceManagerService.DeviceManagerBinderImpl,
) {
    suspend operator fun invoke() {
        callback.onFirmwareUpdateSummary(binder.deviceManager.dockFirmwareUpdateSummary().toBundle())
    }
}
