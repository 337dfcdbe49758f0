/*
 * Connects a reader picked from the known-devices list: it looks it up, logs a manual attempt,
 * publishes the selected id, then asks the manager to connect.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.Device
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.KnownDevicesListScreenViewModel
import com.adyen.ipp.cardreader.logging.ConnectionAttemptInitiator

internal class ConnectKnownDeviceAction(
    private val viewModel: KnownDevicesListScreenViewModel,
    private val device: Device,
) {
    suspend operator fun invoke() {
        // Returns quietly if the id is no longer listed.
        val cardReader = viewModel.knownDevices.value.firstOrNull { it.id == device.id } ?: return
        viewModel.connectionAttemptLogger.logConnectionAttempt(ConnectionAttemptInitiator.Manual, cardReader)
        viewModel.selectedDeviceId.emit(cardReader.id)
        viewModel.cardReaderManager.connect(cardReader)
    }
}
