package com.adyen.ipp.cardreader.device.connector

import com.adyen.ipp.cardreader.device.CardReaderInfoData
import kotlinx.coroutines.flow.StateFlow

interface CardReaderConnector<T> {
    suspend fun connect(device: T, retryIfFailed: Boolean)
    suspend fun close()
    /**
     * Optional hook; implementations that need no preparation keep this no-op.
     */
    suspend fun onDeviceSelected(device: T) {
    }
    val connectionState: StateFlow<ConnectorState>

    /**
     * Only Connected carries data, the reader info; the other states are singletons.
     */
    sealed interface ConnectorState {
        object Disconnected : ConnectorState
        object Connecting : ConnectorState
        object Disconnecting : ConnectorState
        data class Connected(val cardReaderInfo: CardReaderInfoData) : ConnectorState
    }
}
