/*
 * Stops Bluetooth discovery through the card reader manager held by the discovered-devices view
 * model.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DiscoveredDevicesListScreenViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Stops Bluetooth discovery.
 */
internal class StopDiscoveryLambda2(
    val viewModel: DiscoveredDevicesListScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cardReaderManager.stopBluetoothDiscovery()
    }
}
