/*
 * Emits the view model's firmware update state once into the given collector; a failed lookup is
 * emitted as null instead of being thrown.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware.FirmwareManagementViewModel
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateState
import kotlinx.coroutines.flow.FlowCollector

internal class FirmwareStateCollector(
    viewModel: FirmwareManagementViewModel
) {
    private val model = viewModel
    suspend fun collect(out: FlowCollector<FirmwareUpdateState?>) {
        val r = model.deviceManager.firmwareUpdateState()
        val updates = r.getOrNull()
        out.emit(updates)
    }
}
