package com.adyen.ipp.cardreader.device

import android.os.Bundle
import com.adyen.ipp.cardreader.api.device.BluetoothDiscoveryCallback
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector passing the results of Bluetooth discovery to the callback.
 *
 * @param callback [BluetoothDiscoveryCallback] used to notify of discovery results
 *
 * @see emit
 */
internal class BluetoothDiscoveryResultCollector(
    private val callback: BluetoothDiscoveryCallback,
) : FlowCollector<Bundle> {

    override suspend fun emit(value: Bundle) {
        // Each Bundle is passed through unchanged, in the order the flow emits it.
        callback.onResult(value)
    }
}
