/*
 * Translates internal connection exceptions into the public CardReaderConnectionError values
 * handed to callers. Seven cases map one to one onto their own error type. Pairing failures, pin
 * pad exceptions, disconnects, timeouts, power-on failures and generic connection failures all
 * collapse into DeviceConnectionFailure, so their details are dropped at this boundary.
 */
@file:JvmName("CardReaderConnectionExceptionKt")

package com.adyen.ipp.cardreader.device

import com.adyen.ipp.cardreader.api.device.CardReaderConnectionError

internal fun CardReaderConnectionException.toConnectionError(): CardReaderConnectionError {
    // The when has no else branch, so the compiler requires every sealed subclass to be listed
    // here.
    return when (this) {
        is CardReaderConnectionException.BluetoothConnectPermissionMissing -> CardReaderConnectionError.BluetoothConnectPermissionMissing()
        is CardReaderConnectionException.BluetoothDisabled -> CardReaderConnectionError.BluetoothDisabled()
        is CardReaderConnectionException.LastDeviceNoLongerFound -> CardReaderConnectionError.LastDeviceNoLongerFound()
        is CardReaderConnectionException.USBPermissionException -> CardReaderConnectionError.USBPermissionError()
        is CardReaderConnectionException.UnableToFindReader -> CardReaderConnectionError.UnableToFindReader()
        is CardReaderConnectionException.NoPairedReaders -> CardReaderConnectionError.NoPairedReaders()
        is CardReaderConnectionException.CancelledByNewRequest -> CardReaderConnectionError.CancelledByNewRequest()
        is CardReaderConnectionException.PairingFailed,
        is CardReaderConnectionException.PinPadThrewException,
        is CardReaderConnectionException.Disconnected,
        is CardReaderConnectionException.Timeout,
        is CardReaderConnectionException.PowerOnFailed,
        is CardReaderConnectionException.DeviceConnectionFailure -> CardReaderConnectionError.DeviceConnectionFailure()
    }
}
