package com.adyen.ipp.cardreader.device.mirivo

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/** Collects [MirivoCardReader.MirivoCardReaderState] from the [MirivoCardReaderImpl]. */
internal class ConnectionStateCollector(private val reader: MirivoCardReaderImpl) {

    /** Collects [MirivoCardReader.MirivoCardReaderState]. */
    suspend operator fun invoke() {
        // Suspends while the connection state flow runs, copying each mapped state into the
        // reader's mutable state.
        ConnectionStateMap(reader.deviceInterface.connectionState, reader)
            // A failing connection state flow is reported as disconnected
            .catch { emit(MirivoCardReader.MirivoCardReaderState.Disconnected) }
            .collect(reader.mutableState)
    }
}
