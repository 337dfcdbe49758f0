package com.adyen.ipp.cardreader.api.device.firmware

/**
 * Whether the reader came back after the update restarted it.
 */
public enum class FirmwareUpdateReconnectResult {
    Success,
    Failure,
}
