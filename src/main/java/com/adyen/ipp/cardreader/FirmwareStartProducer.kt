/*
 * Starts all firmware updates as a channel producer and always logs the start first. With no card
 * reader info, it sends a single NotStarted state carrying DeviceIsNotConnectedException.
 * Otherwise it runs a FirmwareUpdateIoTask on the orchestrator's IO dispatcher and passes this
 * channel as the collector.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateException
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.firmware.OnlineDeviceFirmwareUpdateOrchestrator
import com.adyen.ipp.cardreader.logging.FirmwareLog
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

internal class FirmwareStartProducer(
    private val orchestrator: OnlineDeviceFirmwareUpdateOrchestrator,
    private val cardReaderInfo: CardReaderInfo?
) {
    suspend fun ProducerScope<FirmwareUpdatingState>.run() {
        this@FirmwareStartProducer.orchestrator.logger.log(FirmwareLog.StartAllFirmwareUpdates)
        if (cardReaderInfo == null) {
            val started = FirmwareUpdatingState.NotStarted(FirmwareUpdateException.DeviceIsNotConnectedException())
            send(started)
        } else {
            // withContext suspends run until the task returns and switches to the IO dispatcher
            // only for the task's duration. The channel passed as collector stays active
            // throughout.
            withContext(
                this@FirmwareStartProducer.orchestrator.coroutineDispatcherProvider.ioDispatcher,
                FirmwareUpdateIoTask(
                    orchestrator = this@FirmwareStartProducer.orchestrator,
                    cardReaderInfo = cardReaderInfo,
                    collector = this@run,
                ),
            )
        }
    }
}
