/*
 * Turns each progress value from a firmware update flow into an UpdatingDevice state on the
 * producer channel. When progress reaches exactly 1.0, it also logs success and sends Applying.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.firmware.ApplyDeviceFirmwaresUseCaseImpl
import com.adyen.ipp.core.logging.api.v
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class FirmwareProgressCollector(
    private val scope: ProducerScope<FirmwareUpdatingState>,
    private val useCase: ApplyDeviceFirmwaresUseCaseImpl
) : FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        val firmwareUpdatingState = FirmwareUpdatingState.UpdatingDevice(value)
        scope.send(firmwareUpdatingState)
        // Exact equality is required, so an emitted 0.999 sends only UpdatingDevice(0.999) and
        // never Applying.
        if (value == 1.0) {
            useCase.logger.v("ApplyDeviceFirmwaresUseCase", "updateDevice success!")
            val applying = FirmwareUpdatingState.Applying
            scope.send(applying)
        }
    }
}
