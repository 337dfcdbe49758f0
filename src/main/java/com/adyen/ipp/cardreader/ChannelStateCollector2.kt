/*
 * Forwards each collected value into a send channel after casting it to FirmwareUpdatingState.
 * After it sends an UpdateFailed state it closes the channel, so any later send on that channel
 * fails.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class ChannelStateCollector2<T>(
    @JvmField
    val channel: SendChannel<FirmwareUpdatingState>
) : FlowCollector<Any?> {
    suspend fun sendState(state: FirmwareUpdatingState) {
        channel.send(state)
        // A failed update ends the stream.
        if (state is FirmwareUpdatingState.UpdateFailed) {
            channel.close()
        }
    }

    override suspend fun emit(value: Any?) {
        sendState(value as FirmwareUpdatingState)
    }
}
