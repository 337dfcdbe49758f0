/*
 * Waits for the reader's connection-state flow to report Connected and returns that state.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader.MirivoCardReaderState as ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

/**
 * Get the connection state and wait until the connection is active.
 */
internal class AwaitConnectedStateLambda(val reader: MirivoCardReader) :
    suspend (CoroutineScope) -> ConnectionState {
    /**
     * first() ends collection at the first Connected value; if the flow completes without one,
     * first() throws NoSuchElementException instead of returning.
     */
    override suspend fun invoke(scope: CoroutineScope): ConnectionState = reader.getConnectionState()
        .filterIsInstance<ConnectionState.Connected>().first()
}
