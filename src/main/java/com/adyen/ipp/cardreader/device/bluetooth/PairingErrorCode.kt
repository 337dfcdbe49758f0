/*
 * Lists the reasons a Bluetooth pairing can fail, carried by PairingState.Failed. Named cases are
 * singletons.
 */
package com.adyen.ipp.cardreader.device.bluetooth

sealed class PairingErrorCode {
    companion object
    data object AuthFailed : PairingErrorCode()
    data object AuthRejected : PairingErrorCode()
    data object AuthCanceled : PairingErrorCode()
    data object RemoteDeviceDown : PairingErrorCode()
    data object DiscoveryInProgress : PairingErrorCode()
    data object AuthTimeout : PairingErrorCode()
    data object RepeatedAttempts : PairingErrorCode()
    data object Removed : PairingErrorCode()
    data object RemoteAuthCanceled : PairingErrorCode()
    data object OtherTimeout : PairingErrorCode()
    /**
     * Holds any code that has no named case. Its toString gives, for example, Unknown_12 for code
     * 12.
     */
    data class Unknown(val code: Int) : PairingErrorCode() {
        override fun toString(): String {
            return "Unknown_$code"
        }
    }
}
