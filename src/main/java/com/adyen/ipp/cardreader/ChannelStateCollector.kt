/*
 * Forwards firmware update states from a flow into a producer channel. After it sends an
 * UpdateFailed state it closes the channel, so receivers see the stream end on failure.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class ChannelStateCollector<T>(
    val scope: ProducerScope<FirmwareUpdatingState>,
) : FlowCollector<FirmwareUpdatingState> {
    override suspend fun emit(value: FirmwareUpdatingState) {
        sendState(value)
    }

    suspend fun sendState(state: FirmwareUpdatingState) {
        scope.send(state)
        // The check comes after send, so the failure state itself still reaches the receiver
        // before the close.
        if (state is FirmwareUpdatingState.UpdateFailed) {
            scope.close()
        }
    }
}
