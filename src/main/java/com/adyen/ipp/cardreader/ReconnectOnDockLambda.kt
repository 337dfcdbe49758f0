/*
 * Watches the dock connection state through DockDisconnectFilter and gives each filtered state to
 * a new ReconnectOnDockCollector bound to the handler and the calling scope.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.dock.DockDisconnectFilter
import com.adyen.ipp.cardreader.device.dock.ReconnectOnDockDisconnectHandlerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ReconnectOnDockLambda(
    private val serviceClass: ReconnectOnDockDisconnectHandlerImpl,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels work for the previous state when a new one arrives, so only the
        // newest state is handled to completion.
        DockDisconnectFilter(serviceClass.dockConnectionManager.state, serviceClass)
            .collectLatest { dockState ->
                ReconnectOnDockCollector(
                    reconnectOnDockDisconnectHandlerImpl = serviceClass,
                    coroutineScope = scope,
                ).invoke(dockState)
            }
    }
}
