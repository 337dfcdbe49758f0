package com.adyen.ipp.cardreader.device.prepare

/**
 * Which preparation configuration a device preparation applies. Its values come from the native
 * callers; the Kotlin code only passes it on.
 */
enum class DevicePrepConfigType
