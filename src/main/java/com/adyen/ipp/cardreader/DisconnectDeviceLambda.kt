/*
 * Logs the disconnect call, disconnects through the device manager, then runs the callback on the
 * main dispatcher.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DeviceDetailsScreenViewModel
import com.adyen.ipp.core.logging.api.methodCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Disconnects from the device, then runs the callback on the main dispatcher.
 */
internal class DisconnectDeviceLambda(
    val viewModel: DeviceDetailsScreenViewModel, val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logger.methodCall("DeviceDetailsScreenViewModel", "disconnect")
        viewModel.deviceManager.disconnect()
        // The callback runs only after disconnect returns normally; if disconnect throws, the
        // callback is skipped, and withContext suspends until the callback finishes.
        withContext(viewModel.coroutineDispatcherProvider.mainDispatcher) {
            callback()
        }
    }
}
