/*
 * Emits an UpdatingDevice state at 0.0, then collects the dock firmware update flow for the given
 * bytes through FirmwareUpdateProgressCollector, which receives both the producer scope and the
 * firmware manager.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.firmware.DockFirmwareManagerImpl
import kotlinx.coroutines.channels.ProducerScope

/**
 * Produces firmware update states.
 */
internal class FirmwareUpdateProducer2(
    val firmwareManager: DockFirmwareManagerImpl, val firmwareBytes: ByteArray
) : suspend (ProducerScope<FirmwareUpdatingState>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<FirmwareUpdatingState>) {
        // Consumers see a starting progress before the update flow emits anything, and send
        // suspends while the channel has no room.
        scope.send(FirmwareUpdatingState.UpdatingDevice(0.0))
        @Suppress("UNCHECKED_CAST")
        firmwareManager.dockFirmwareUpdateUseCase.updateFirmware(firmwareBytes)
            .collect(FirmwareUpdateProgressCollector<Any?>(scope as ProducerScope<Any>, firmwareManager))
    }
}
