/*
 * Wraps a downstream collector so the reconnect handler hears of a disconnect only when there is a
 * reader to reconnect to. The reader id is read at each emit, not when the collector is built.
 */
package com.adyen.ipp.cardreader.device

import kotlinx.coroutines.flow.FlowCollector

internal class DisconnectedFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val handler: ReconnectOnDisconnectHandlerImpl
) : FlowCollector<T> {

    // Forwards only disconnects that happen while a device id is set.
    override suspend fun emit(value: T) {
        val isDisconnectedState = value == DeviceConnectionManagerState.Disconnected
        if (
            isDisconnectedState && handler.cardReaderConnectionManager.readerState.value.id.isNotEmpty()
        ) {
            downstream.emit(value)
        }
    }
}
