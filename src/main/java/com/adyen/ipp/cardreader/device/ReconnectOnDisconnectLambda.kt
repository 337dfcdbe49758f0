package com.adyen.ipp.cardreader.device

import com.adyen.ipp.api.device.DeviceId
import kotlinx.coroutines.delay

/**
 * Lambda that is executed when a device disconnects.
 *
 * @param deviceId The [DeviceId] of the device that disconnected
 *
 * @see invoke
 */
internal class ReconnectOnDisconnectLambda(
    private val reconnectHandler: ReconnectOnDisconnectHandlerImpl,
    private val deviceId: DeviceId,
) {

    suspend operator fun invoke() {
        // Wait a second before checking whether the device is still disconnected.
        delay(1_000L)
        val connectionService = reconnectHandler.cardReaderConnectionManager
        // The state is read once after the delay; any state except Disconnected leaves the
        // connection untouched, and no retry follows.
        val state: DeviceConnectionManagerState = connectionService.state.value
        if (state == DeviceConnectionManagerState.Disconnected) {
            connectionService.connect(deviceId)
        }
    }
}
