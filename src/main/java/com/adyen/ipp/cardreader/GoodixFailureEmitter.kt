/*
 * Fits the shape of a flow catch handler: it ignores the error and emits a GoodixFailure with the
 * same fixed message every time.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.firmware.BluetoothFirmwareUpdateState
import kotlinx.coroutines.flow.FlowCollector

class GoodixFailureEmitter : suspend (FlowCollector<BluetoothFirmwareUpdateState>, Throwable) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<BluetoothFirmwareUpdateState>,
        error: Throwable,
    ) {
        collector.emit(
            value = BluetoothFirmwareUpdateState.GoodixFailure("Error performing update"),
        )
    }
}
