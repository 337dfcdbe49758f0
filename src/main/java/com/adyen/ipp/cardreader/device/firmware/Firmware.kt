package com.adyen.ipp.cardreader.device.firmware

/**
 * checksum and forcedFrom have no defaults, and forcedFrom may be null. No size comes with the
 * configuration, so fileSize stays null.
 */
data class Firmware(
    val id: Int,
    val version: String,
    /**
     * The URL where the files can be downloaded.
     */
    val url: String,
    /**
     * The firmware type.
     */
    val type: FirmwareType,
    val firmwareNamePrefix: String = "nyc1",
    val checksum: String,
    val forcedFrom: Long?,
    val deviceType: GenericFirmwareType,
    val fileSize: Long? = null,
) {
    val fileName: String get() = "$firmwareNamePrefix-${type.name}-$version"
}
