package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.CardReaderConnectionManagerImpl
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader

/**
 * Publishes the id of a reader connected through a dock, as the reader itself reports it.
 */
internal class MirivoReaderStateLambda(
    private val manager: CardReaderConnectionManagerImpl,
) : suspend (MirivoCardReader) -> Unit {
    override suspend fun invoke(reader: MirivoCardReader) {
        // A reader without info (not connected) leaves the published id as it is.
        reader.getReaderInfo()?.let { manager.mutableDeviceId.emit(it.deviceId) }
    }
}
