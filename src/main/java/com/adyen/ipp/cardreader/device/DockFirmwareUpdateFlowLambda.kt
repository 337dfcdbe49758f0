package com.adyen.ipp.cardreader.device

import com.adyen.ipp.cardreader.api.device.FirmwareUpdatingStateCallback
import com.adyen.ipp.core.android.toBundle
import kotlinx.coroutines.flow.map

/**
 * Lambda producing a flow when IPP wants to start a firmware update on the currently attached
 * dock.
 *
 * @param callback The updating callback that should be used
 * @param binder [DeviceManagerBinderImpl] used to access the device interface
 *
 * @see invoke
 */
internal class DockFirmwareUpdateFlowLambda(
    private val binder: DeviceManagerService.DeviceManagerBinderImpl,
    private val callback: FirmwareUpdatingStateCallback,
) {
    suspend operator fun invoke() {
        val flow = binder.deviceManager.deviceManager.startDockFirmwareUpdate()
        // This uses the same collector as the full firmware update, so both report through
        // onFirmwareUpdatingState; invoke returns once the flow completes.
        flow.map { it.toBundle() }.collect(FirmwareUpdatingStateCollector(callback))
    }
}
