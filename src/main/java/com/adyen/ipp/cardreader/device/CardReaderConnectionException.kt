/*
 * Lists the ways a card reader connection attempt can fail as subclasses of one sealed exception,
 * each with a fixed message. Most subclasses carry no data. PinPadThrewException and PairingFailed
 * are data classes that keep the pin pad exception or the pairing error code and put it into the
 * message. toConnectionError maps each case onto the public CardReaderConnectionError, and because
 * that when has no else branch, adding a subclass requires a new branch there.
 */
package com.adyen.ipp.cardreader.device

import com.adyen.ipp.cardreader.device.bluetooth.PairingErrorCode
import com.adyen.ipp.cardreader.device.mirivo.AdyenPinPadException

/**
 * Represents an exception that occurs while connecting to a card reader.
 */
sealed class CardReaderConnectionException(message: String) : Exception(message) {
    /**
     * These are plain classes rather than objects, so each throw gets a fresh instance with its
     * own stack trace.
     */
    class Timeout : CardReaderConnectionException("Connection timed out")
    class Disconnected : CardReaderConnectionException("Device disconnected")
    class DeviceConnectionFailure : CardReaderConnectionException("Unable to connect to the reader with serial number.")
    /**
     * Only exception.code goes into the message. Equality, being data-class based, compares the
     * wrapped exception.
     */
    data class PinPadThrewException(val exception: AdyenPinPadException) :
        CardReaderConnectionException("Pinpad throw exception while connecting: ${exception.code}.")

    /**
     * The message embeds the code's toString value.
     */
    data class PairingFailed(val code: PairingErrorCode) :
        CardReaderConnectionException("Unable to pair with error code : $code.")

    class PowerOnFailed : CardReaderConnectionException("Power on failed")
    class LastDeviceNoLongerFound :
        CardReaderConnectionException("The last paired bluetooth device is no longer paired to the system")

    class BluetoothDisabled : CardReaderConnectionException("Bluetooth is disabled")
    class BluetoothConnectPermissionMissing : CardReaderConnectionException("Bluetooth connect permission not granted")
    class UnableToFindReader : CardReaderConnectionException("Unable to find a reader with this serial number")
    class USBPermissionException :
        CardReaderConnectionException("Unable to connect to USB reader, missing permission. Connect to a usb reader via device management UI first then try again")

    class NoPairedReaders : CardReaderConnectionException("No previously paired readers found.")
    class CancelledByNewRequest :
        CardReaderConnectionException("Connection cancelled by a newer request")
}
