package com.adyen.ipp.cardreader.device.dock

import com.adyen.ipp.cardreader.api.device.dock.DockState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The dock states that call for a reconnect: Disconnected, while a dock was opened before. A
 * StateFlow replays its current value, so a dock already disconnected when collection starts
 * passes at once.
 */
internal class DockDisconnectFilter(
    private val upstream: StateFlow<DockState>,
    private val handler: ReconnectOnDockDisconnectHandlerImpl,
) : Flow<DockState> {
    override suspend fun collect(collector: FlowCollector<DockState>) {
        upstream.collect {
            if (it == DockState.Disconnected && handler.dockConnectionManager.lastConnectedDockInfo != null) {
                collector.emit(it)
            }
        }
    }
}
