package com.adyen.ipp.cardreader.device.bluetooth

import kotlinx.coroutines.flow.StateFlow

/**
 * This interface is needed to get notifications about Bluetooth pairing result.
 */
internal interface BluetoothPairingManager {
    /**
     * Flow emitting [PairingState] of the current pairing process.
     */
    val pairingState: StateFlow<PairingState>

    /**
     * Starts async observation of system broadcasts for pairing success/failure. If pairing failed errorCode will be received from broadcast.
     */
    fun startPairing(deviceAddress: String)

    /**
     * Stops observation of system broadcasts.
     */
    fun stopListening()

    /**
     * None while not listening and Waiting after startPairing. Failed or Success follows once a
     * final bond broadcast for the target device arrives.
     */
    sealed class PairingState {
        data object None : PairingState()
        data object Waiting : PairingState()
        data class Failed(val errorCode: PairingErrorCode) : PairingState()
        data object Success : PairingState()
    }
}
