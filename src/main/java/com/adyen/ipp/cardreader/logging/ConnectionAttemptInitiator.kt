package com.adyen.ipp.cardreader.logging

/**
 * Who started a connection attempt.
 */
enum class ConnectionAttemptInitiator {
    DeviceManagerAPI,
    Manual,
    StartTransaction,
    FirmwareUpdateReboot,
}
