/*
 * Suspends until the Bluetooth interface's connection state flow emits Connected or Disconnected,
 * skipping any other states, and returns that first settled state.
 */
package com.adyen.ipp.cardreader.device.mirivo

import com.adyen.ipp.cardreader.device.mirivo.MirivoConnectionInterface.MirivoConnectionState
import kotlinx.coroutines.flow.first

internal class FirstStateAwaiter(private val bluetoothInterface: MirivoBluetoothInterface) {

    suspend fun await(): MirivoConnectionState {
        return bluetoothInterface.connectionStateFlow.first {
            it is MirivoConnectionState.Connected || it is MirivoConnectionState.Disconnected
        }
    }
}
