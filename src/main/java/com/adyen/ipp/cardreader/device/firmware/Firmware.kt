package com.adyen.ipp.cardreader.device.firmware

/**
 * checksum and requiredDate have no defaults, and requiredDate may be null.
 */
data class Firmware(
    val id: Int,
    val version: String,
    /**
     * The URL where the files can be downloaded.
     */
    val remoteUrl: String,
    /**
     * The firmware type.
     */
    val firmwareType: FirmwareType,
    val firmwareNamePrefix: String = "nyc1",
    val checksum: String,
    val requiredDate: Long?,
    val genericFirmwareType: GenericFirmwareType
)
