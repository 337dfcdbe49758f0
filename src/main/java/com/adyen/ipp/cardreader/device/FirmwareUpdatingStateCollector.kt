package com.adyen.ipp.cardreader.device

import android.os.Bundle
import com.adyen.ipp.cardreader.api.device.FirmwareUpdatingStateCallback
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector passing firmware updating states on to the callback.
 *
 * @param callback The updating callback that should be used to relay the states
 *
 * @see emit
 */
internal class FirmwareUpdatingStateCollector(
    private val callback: FirmwareUpdatingStateCallback,
) : FlowCollector<Bundle> {

    override suspend fun emit(value: Bundle) {
        // Each state is relayed unchanged, one at a time, in emission order.
        callback.onFirmwareUpdatingState(value)
    }
}
