/*
 * Maps each wire string in serialized firmware data to a firmware kind through its serial name.
 */
package com.adyen.ipp.configuration.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RemoteFirmwareType {
    @SerialName("firmware")
    SCR_FIRMWARE,

    @SerialName("application")
    SCR_APPLICATION,

    @SerialName("bluetooth")
    SCR_BLUETOOTH,

    @SerialName("bluetoothSecondary")
    SCR_BLUETOOTH_SECONDARY,

    /**
     * SCRP kinds use the same suffixes as the SCR kinds with a "scrp_" prefix.
     */
    @SerialName("scrp_firmware")
    SCRP_FIRMWARE,

    @SerialName("scrp_application")
    SCRP_APPLICATION,

    @SerialName("scrp_bluetooth")
    SCRP_BLUETOOTH,

    @SerialName("scrp_bluetoothSecondary")
    SCRP_BLUETOOTH_SECONDARY,

    @SerialName("dock")
    DOCK,

    @SerialName("dockPrinter")
    DOCK_PRINTER,

    /**
     * With no serial name, this encodes as "UNKNOWN"; it is the default category in the firmware
     * model.
     */
    UNKNOWN
}
