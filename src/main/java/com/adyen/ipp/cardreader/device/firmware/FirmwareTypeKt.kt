/*
 * Converts the eight listed FirmwareType values into the GenericFirmwareType of the same name;
 * every other value gives null, so callers must handle a missing mapping.
 */
package com.adyen.ipp.cardreader.device.firmware

fun FirmwareType.typeToGenericFirmwareType(): GenericFirmwareType? {
    return when (this) {
        FirmwareType.FIRMWARE -> GenericFirmwareType.FIRMWARE
        FirmwareType.APPLICATION -> GenericFirmwareType.APPLICATION
        FirmwareType.BLUETOOTH -> GenericFirmwareType.BLUETOOTH
        FirmwareType.TIME_ZONE -> GenericFirmwareType.TIME_ZONE
        FirmwareType.COUNTRY_CODE -> GenericFirmwareType.COUNTRY_CODE
        FirmwareType.DYNAMIC_CONFIG -> GenericFirmwareType.DYNAMIC_CONFIG
        FirmwareType.SIGNATURE -> GenericFirmwareType.SIGNATURE
        FirmwareType.LANGUAGE -> GenericFirmwareType.LANGUAGE
        else -> null
    }
}
