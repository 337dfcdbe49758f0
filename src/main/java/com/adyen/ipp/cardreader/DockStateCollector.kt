package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.device.dock.DockConnectionManagerImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Copies each state of the open dock device onto its connection manager's state.
 */
internal class DockStateCollector(
    private val connectionManager: DockConnectionManagerImpl,
) : FlowCollector<DockState> {
    override suspend fun emit(value: DockState) {
        connectionManager.mutableState.emit(value)
    }
}
