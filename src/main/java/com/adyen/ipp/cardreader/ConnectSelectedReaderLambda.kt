/*
 * Connects to the known device whose id equals the selected id, and returns without connecting
 * when none matches.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.KnownDevicesListScreenViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Connects to the selected card reader.
 */
internal class ConnectSelectedReaderLambda(val viewModel: KnownDevicesListScreenViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If several known devices share the selected id, only the first is used.
        viewModel.cardReaderManager.connect(viewModel.knownDevices.value.firstOrNull { cardReader ->
            cardReader.id == viewModel.selectedDeviceId.value
        } ?: return)
    }
}
