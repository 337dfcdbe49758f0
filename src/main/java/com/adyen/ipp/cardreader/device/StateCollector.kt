package com.adyen.ipp.cardreader.device

import com.adyen.ipp.cardreader.ReconnectOnDisconnectLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels handling of the previous state as soon as a newer connection state
 * arrives.
 */
internal suspend fun CoroutineScope.collectStates(
    handler: ReconnectOnDisconnectHandlerImpl,
) {
    handler.connectionManager.state
        .withReconnectOnDisconnect(handler)
        .collectLatest(ReconnectOnDisconnectLambda(handler, thisScope = this))
}
