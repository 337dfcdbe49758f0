package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

internal class MirivoStateAwaiter(
    private val reader: MirivoCardReader,
) {
    /**
     * Suspends until connectionState emits a Connected value, then stops collecting. Any other
     * states are skipped, not treated as errors.
     */
    suspend fun await(): CardReaderState.Connected {
        return reader.connectionState
            .filterIsInstance<CardReaderState.Connected>()
            .first()
    }
}
