package com.adyen.ipp.cardreader.device.mirivo.firmware

/**
 * The version strings reported by the connected device, used as input to
 * FirmwareRepository.calculateAvailableUpdates.
 */
data class DeviceFirmwareVersions(
    val applicationVersion: String,
    val firmwareVersion: String,
    val bluetoothVersion: String,
)
