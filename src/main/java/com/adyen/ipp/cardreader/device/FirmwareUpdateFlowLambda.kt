package com.adyen.ipp.cardreader.device

import com.adyen.ipp.cardreader.api.device.FirmwareUpdatingStateCallback
import com.adyen.ipp.core.android.toBundle
import kotlinx.coroutines.flow.map

/**
 * Lambda that is executed when IPP wants to start a firmware update.
 *
 * @see invoke
 */
internal class FirmwareUpdateFlowLambda(
    private val binder: DeviceManagerService.DeviceManagerBinderImpl,
    private val callback: FirmwareUpdatingStateCallback,
) {
    suspend operator fun invoke() {
        val flow = binder.deviceManager.deviceManager.startFirmwareUpdate()
        // collect suspends until the update flow completes, so invoke does not return while the
        // update is running.
        flow.map { it.toBundle() }.collect(FirmwareUpdatingStateCollector(callback))
    }
}
