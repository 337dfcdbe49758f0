package com.adyen.ipp.cardreader.logging

import kotlinx.serialization.Serializable

/**
 * The kind of a reader connection error in the connection lifecycle analytics, one for each
 * CardReaderConnectionException.
 */
@Serializable
internal enum class ReaderConnectionErrorLogType {
    TIMEOUT,
    DISCONNECTED,
    DEVICE_CONNECTION_FAILURE,
    PIN_PAD_EXCEPTION,
    PAIRING_FAILED,
    POWER_ON_FAILED,
    LAST_DEVICE_NO_LONGER_FOUND,
    BLUETOOTH_DISABLED,
    BLUETOOTH_CONNECT_PERMISSION_MISSING,
    UNABLE_TO_FIND_READER,
    USB_PERMISSION,
    NO_PAIRED_READERS,
    CANCELLED_BY_NEW_REQUEST,
}
