package com.adyen.ipp.cardreader.device.firmware

/**
 * The part of a device a firmware updates, whatever the device model.
 */
enum class GenericFirmwareType {
    FIRMWARE,
    APPLICATION,
    BLUETOOTH,
    BLUETOOTH_SECONDARY,
    TIME_ZONE,
    COUNTRY_CODE,
    DYNAMIC_CONFIG,
    SIGNATURE,
    LANGUAGE,
    UNKNOWN,
}
