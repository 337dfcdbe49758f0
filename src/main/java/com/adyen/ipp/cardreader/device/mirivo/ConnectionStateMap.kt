/*
 * Adapts a flow of connection states into a flow of card reader states: each collection subscribes
 * to the source and passes every value to a ConnectionStateMapCollector, which maps it and
 * forwards it.
 */
package com.adyen.ipp.cardreader.device.mirivo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class ConnectionStateMap(
    private val source: StateFlow<MirivoConnectionInterface.MirivoConnectionState>,
    private val impl: MirivoCardReaderImpl
) : Flow<MirivoCardReader.MirivoCardReaderState> {
    override suspend fun collect(collector: FlowCollector<MirivoCardReader.MirivoCardReaderState>) {
        val mapCollector = ConnectionStateMapCollector(collector, impl)
        source.collect(mapCollector)
    }
}
