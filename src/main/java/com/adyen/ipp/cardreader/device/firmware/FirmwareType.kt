package com.adyen.ipp.cardreader.device.firmware

/**
 * What a firmware file updates: a part of a reader model (SCR, SCRP), a dock, or a reader setting.
 * [id] numbers the type.
 */
enum class FirmwareType {
    FIRMWARE,
    APPLICATION,
    BLUETOOTH,
    TIME_ZONE,
    COUNTRY_CODE,
    DYNAMIC_CONFIG,
    SIGNATURE,
    LANGUAGE,
    SCR_FIRMWARE,
    SCR_APPLICATION,
    SCR_BLUETOOTH,
    SCR_BLUETOOTH_SECONDARY,
    SCRP_FIRMWARE,
    SCRP_APPLICATION,
    SCRP_BLUETOOTH,
    SCRP_BLUETOOTH_SECONDARY,
    DOCK,
    DOCK_PRINTER;

    val id: Int get() = ordinal

    fun getFormattedVersion(version: String): String = "$name $version"
}
