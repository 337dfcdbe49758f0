/*
 * Charging state of a connected reader: either charging, or not charging with a battery level.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

internal sealed interface ConnectedDeviceChargingStatus {
    data class NotCharging(val batteryLevel: Int) : ConnectedDeviceChargingStatus
    data object Charging : ConnectedDeviceChargingStatus
}
