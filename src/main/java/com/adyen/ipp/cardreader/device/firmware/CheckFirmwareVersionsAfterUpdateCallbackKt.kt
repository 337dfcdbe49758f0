package com.adyen.ipp.cardreader.device.firmware

/** The version of the first firmware of [type] in the list, or null when none is of that type. */
internal fun List<Firmware>.getFirmwareVersion(type: GenericFirmwareType): String? =
    firstOrNull { it.deviceType == type }?.version

/** The version offered for [type], as the update analytics report it. */
internal fun List<Firmware>.firmwareOfType(type: GenericFirmwareType): String? = getFirmwareVersion(type)
