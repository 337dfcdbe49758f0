/*
 * Ties each reconnection outcome to a FirmwareUpdateReconnectResult through the base constructor,
 * so Failure always carries Failure and Success always carries Success. Success also holds the
 * reader data read back after reconnecting, which reconnectToLastDevice fills in.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateReconnectResult

/**
 * Wrapper for the result of the reconnection to the last device
 */
internal sealed class ReconnectResultWrapper(val result: FirmwareUpdateReconnectResult) {

    data object Failure : ReconnectResultWrapper(FirmwareUpdateReconnectResult.Failure)

    data class Success(
        val serialNumber: String,
        val batteryPercentage: Int,
        val firmwareVersions: FirmwareVersions,
        val connectionType: DeviceConnectionType,
    ) : ReconnectResultWrapper(result = FirmwareUpdateReconnectResult.Success)
}
