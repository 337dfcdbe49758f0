/*
 * Lists reader connection failures as exceptions that each carry a fixed message. The companion
 * turns them into an ErrorCondition for the payment error path. Every subclass currently maps to
 * DeviceOut, with its message wrapped as UiString.Value, so the message text becomes the display
 * string of the condition.
 */
package com.adyen.ipp.cardreader.api.device

import com.adyen.ipp.api.internal.payment.error.ErrorCondition
import com.adyen.ipp.core.android.ui.UiString

/**
 * text is kept in its own property and is also passed to Exception as its message, so both hold
 * the same string.
 */
internal sealed class CardReaderConnectionError(
    val text: String
) : Exception(text) {

    class NoPairedReaders : CardReaderConnectionError("No previously paired readers found.")
    class LastDeviceNoLongerFound : CardReaderConnectionError("The last paired bluetooth device is no longer paired to the system")
    class UnableToFindReader : CardReaderConnectionError("Unable to find a reader with this serial number")
    class BluetoothDisabled : CardReaderConnectionError("Bluetooth is disabled")
    class BluetoothConnectPermissionMissing : CardReaderConnectionError("Bluetooth connect permission not granted")
    class DeviceConnectionFailure : CardReaderConnectionError("Unable to connect to the reader with serial number.")
    class USBPermissionError :
        CardReaderConnectionError("Unable to connect to USB reader, missing permission. Connect to a usb reader via device management UI first then try again")
    class CancelledByNewRequest : CardReaderConnectionError("Connection cancelled by a newer request")

    companion object {
        fun toErrorCondition(error: CardReaderConnectionError): ErrorCondition {
            // The when has no else branch and covers a sealed type, so a new subclass will not
            // compile until it is mapped here.
            return when (error) {
                is NoPairedReaders,
                is DeviceConnectionFailure,
                is LastDeviceNoLongerFound,
                is BluetoothDisabled,
                is USBPermissionError,
                is UnableToFindReader,
                is BluetoothConnectPermissionMissing,
                is CancelledByNewRequest,
                    -> ErrorCondition.DeviceOut(UiString.Value(error.text))
            }

        }
    }
}
