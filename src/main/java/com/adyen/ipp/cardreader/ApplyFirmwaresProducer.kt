/*
 * Sends an UpdatingDevice state at 0.0 into the producer channel, then starts the use case's
 * firmware update with the stored bytes. Each progress value goes to a FirmwareProgressCollector,
 * and run suspends until the update flow completes.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.firmware.ApplyDeviceFirmwaresUseCaseImpl
import kotlinx.coroutines.channels.ProducerScope

internal class ApplyFirmwaresProducer(
    private val useCase: ApplyDeviceFirmwaresUseCaseImpl,
    private val data: ByteArray
) {
    suspend fun ProducerScope<FirmwareUpdatingState>.run() {
        val initialState = FirmwareUpdatingState.UpdatingDevice(0.0)
        send(initialState)
        val flow = this@ApplyFirmwaresProducer.useCase.firmwareUpdateUseCase.update(this@ApplyFirmwaresProducer.data)
        val collector = FirmwareProgressCollector(this@run, this@ApplyFirmwaresProducer.useCase)
        flow.collect(collector)
    }
}
