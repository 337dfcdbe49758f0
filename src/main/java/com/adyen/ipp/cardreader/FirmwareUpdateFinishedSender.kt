/*
 * Reports a finished firmware update: it logs UpdateFinished through the callback, then sends a
 * Finished state carrying the reconnect result to the channel.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.firmware.ParameterizedFirmwareCallback
import com.adyen.ipp.cardreader.device.firmware.ReconnectResultWrapper
import com.adyen.ipp.cardreader.logging.ParameterizedFirmwareLogType
import kotlinx.coroutines.channels.SendChannel

internal class FirmwareUpdateFinishedSender(
    private val callback: ParameterizedFirmwareCallback,
    private val channel: SendChannel<FirmwareUpdatingState>,
    private val success: ReconnectResultWrapper.Success,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        callback.logEvent(ParameterizedFirmwareLogType.UpdateFinished)
        // send suspends while the channel is full and throws if the channel is closed.
        channel.send(FirmwareUpdatingState.Finished(success.result))
    }
}
