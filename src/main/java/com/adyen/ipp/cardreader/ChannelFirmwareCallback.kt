package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import io.ktor.client.content.ProgressListener
import kotlinx.coroutines.channels.SendChannel

/**
 * Sends a firmware download's progress into the update's state channel as Downloading, from 0.0
 * to 1.0; a download of unknown length reports nothing.
 */
internal class ChannelFirmwareCallback(
    private val channel: SendChannel<FirmwareUpdatingState>,
) : ProgressListener {
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        if (contentLength == null || contentLength <= 0) return
        channel.send(FirmwareUpdatingState.Downloading(bytesSentTotal.toDouble() / contentLength))
    }
}
