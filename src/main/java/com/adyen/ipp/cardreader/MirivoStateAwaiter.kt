/*
 * Suspends until the reader's connection-state flow emits a Connected value and returns the first
 * such value, skipping states of any other type.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader.MirivoCardReaderState
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

internal class MirivoStateAwaiter(
    private val reader: MirivoCardReader,
) {
    /**
     * If the flow completes without any Connected value, first throws NoSuchElementException.
     */
    suspend fun await(): MirivoCardReaderState.Connected {
        return reader.getConnectionState()
            .filterIsInstance<MirivoCardReaderState.Connected>()
            .first()
    }
}
