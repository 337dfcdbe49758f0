package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.firmware.OnlineDeviceFirmwareUpdateOrchestrator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * The online update of one reader, which FirmwareStartProducer runs on the IO dispatcher; its
 * states go to [collector], the start producer's channel.
 */
internal class FirmwareUpdateIoTask(
    private val orchestrator: OnlineDeviceFirmwareUpdateOrchestrator,
    private val cardReaderInfo: CardReaderInfo,
    private val collector: SendChannel<FirmwareUpdatingState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(orchestrator) { collector.runUpdate(cardReaderInfo) }
}
