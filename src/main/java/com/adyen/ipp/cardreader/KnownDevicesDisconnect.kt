/*
 * Disconnects the card reader manager held by the known-devices list view model, suspending until
 * disconnect returns.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.KnownDevicesListScreenViewModel

internal class KnownDevicesDisconnect(
    private val owner: KnownDevicesListScreenViewModel,
) {
    suspend fun run() {
        owner.cardReaderManager.disconnect()
    }
}
