/*
 * Reports a missing DFU device by emitting a single GoodixFailure state with a fixed message to
 * the given collector.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.firmware.BluetoothFirmwareUpdateState
import kotlinx.coroutines.flow.FlowCollector

internal class NoDfuDeviceFlow(
    private val collector: FlowCollector<BluetoothFirmwareUpdateState>,
) {
    suspend fun run() {
        collector.emit(
            BluetoothFirmwareUpdateState.GoodixFailure(
                "No DFU device found",
            ),
        )
    }
}
