/*
 * Turns a numeric pairing error code into a PairingErrorCode and publishes it as a Failed state on
 * the manager's mutableState. It then unregisters the pairing receiver.
 */
package com.adyen.ipp.cardreader.device.bluetooth

import android.content.BroadcastReceiver
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothPairingManager.PairingState

internal class PairingFailureEmitter(
    private val manager: DefaultBluetoothPairingManager,
    private val errorCode: Int,
    private val pairingReceiver: BroadcastReceiver,
) {
    suspend fun emitFailure() {
        val failedPairingState = PairingState.Failed(
            when (errorCode) {
                1 -> PairingErrorCode.AuthFailed
                2 -> PairingErrorCode.AuthRejected
                3 -> PairingErrorCode.AuthCanceled
                4 -> PairingErrorCode.RemoteDeviceDown
                5 -> PairingErrorCode.DiscoveryInProgress
                6 -> PairingErrorCode.AuthTimeout
                7 -> PairingErrorCode.RepeatedAttempts
                9 -> PairingErrorCode.Removed
                8 -> PairingErrorCode.RemoteAuthCanceled
                else -> PairingErrorCode.Unknown(errorCode)
            },
        )
        // The emit suspends before the unregister runs, so the receiver stays registered until the
        // state has been emitted.
        manager.mutableState.emit(failedPairingState)
        manager.broadcastManager.unregister(pairingReceiver)
    }
}
