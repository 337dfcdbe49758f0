/*
 * Contract for a connector: connectInternal opens a reader from an input of type T, and close
 * tears it down. connectionState publishes progress as one of four ConnectorState values, where
 * Connected carries the reader's info.
 */
package com.adyen.ipp.cardreader.device.connector

import com.adyen.ipp.cardreader.device.CardReaderConnectionException
import com.adyen.ipp.cardreader.device.CardReaderInfoData
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.StateFlow

internal interface CardReaderConnector<T> {
    suspend fun connectInternal(input: T, isRetry: Boolean): Result<MirivoCardReader, CardReaderConnectionException>
    suspend fun close()
    /**
     * Optional hook whose default does nothing.
     */
    fun onReady(device: T) {
    }
    val connectionState: StateFlow<ConnectorState>

    sealed interface ConnectorState {
        object Disconnected : ConnectorState
        object Connecting : ConnectorState
        object Disconnecting : ConnectorState
        data class Connected(val cardReaderInfo: CardReaderInfoData) : ConnectorState
    }
}
