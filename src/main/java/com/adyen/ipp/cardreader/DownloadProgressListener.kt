package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import io.ktor.client.content.ProgressListener
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends a dock firmware download's progress into the update flow as Downloading, from 0.0 to 1.0;
 * a download of unknown length reports nothing.
 */
internal class DownloadProgressListener(
    private val scope: ProducerScope<Any>,
) : ProgressListener {
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        if (contentLength == null || contentLength <= 0) return
        scope.send(FirmwareUpdatingState.Downloading(bytesSentTotal.toDouble() / contentLength))
    }
}
