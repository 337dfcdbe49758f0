/*
 * Publishes PairingState.Success on the manager's mutableState, then unregisters the pairing
 * receiver, in the same order PairingFailureEmitter uses.
 */
package com.adyen.ipp.cardreader.device.bluetooth

import android.content.BroadcastReceiver
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothPairingManager.PairingState

internal class PairingSuccessEmitter(
    private val manager: DefaultBluetoothPairingManager,
    private val pairingReceiver: BroadcastReceiver,
) {
    suspend fun emitSuccess() {
        manager.mutableState.emit(PairingState.Success)
        manager.broadcastManager.unregister(pairingReceiver)
    }
}
