/*
 * Adapts a Bundle collector so each emitted Result is converted with toBundle and passed straight
 * downstream.
 */
package com.adyen.ipp.cardreader.device

import android.os.Bundle
import com.adyen.ipp.core.android.toBundle
import kotlinx.coroutines.flow.FlowCollector

internal class BluetoothDiscoveryMappedCollector(
    private val downstream: FlowCollector<Bundle>,
) : FlowCollector<Result<*>> {

    override suspend fun emit(value: Result<*>) {
        downstream.emit(value.toBundle())
    }

}
