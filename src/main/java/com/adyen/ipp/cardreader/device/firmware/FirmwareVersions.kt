/*
 * Plain holder for application, firmware and Bluetooth version strings.
 */
package com.adyen.ipp.cardreader.device.firmware

internal data class FirmwareVersions(
    val applicationVersion: String,
    val firmwareVersion: String,
    val bluetoothVersion: String,
)
