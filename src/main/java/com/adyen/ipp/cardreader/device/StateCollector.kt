/*
 * Runs ReconnectOnDisconnectLambda with the current reader state for each value
 * DisconnectedFilterFlow emits; collectLatest cancels an unfinished run once a newer value
 * arrives.
 */
package com.adyen.ipp.cardreader.device

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.collectStates(
    handler: ReconnectOnDisconnectHandlerImpl,
) {
    DisconnectedFilterFlow(handler.cardReaderConnectionManager.state, handler)
        .collectLatest { ReconnectOnDisconnectLambda(handler, handler.cardReaderConnectionManager.readerState.value)() }
}
