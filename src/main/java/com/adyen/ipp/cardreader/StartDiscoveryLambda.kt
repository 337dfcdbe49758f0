/*
 * Starts Bluetooth discovery and hands each emitted value to DiscoveredDevicesListLambda.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DiscoveredDevicesListScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Starts Bluetooth discovery and collects the discovered devices.
 */
internal class StartDiscoveryLambda(val viewModel: DiscoveredDevicesListScreenViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a handler still running for an older emission when a newer one
        // arrives, and suspends until the discovery flow ends.
        viewModel.cardReaderManager.startBluetoothDiscovery()
            .collectLatest(DiscoveredDevicesListLambda(viewModel))
    }
}
