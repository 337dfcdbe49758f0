/*
 * Flow over the manager's state that routes each collector through DisconnectedFilterCollector; as
 * the upstream is a StateFlow, collecting never completes and ends only by cancellation.
 */
package com.adyen.ipp.cardreader.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class DisconnectedFilterFlow(
    private val upstream: StateFlow<DeviceConnectionManagerState>,
    private val handler: ReconnectOnDisconnectHandlerImpl
) : Flow<DeviceConnectionManagerState> {
    override suspend fun collect(collector: FlowCollector<DeviceConnectionManagerState>) {
        upstream.collect(DisconnectedFilterCollector(collector, handler))
    }
}
