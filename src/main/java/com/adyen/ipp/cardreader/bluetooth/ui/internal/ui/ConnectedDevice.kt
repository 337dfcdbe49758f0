/*
 * Holds the details shown for a connected reader: its id, display name, charging state, number of
 * available updates and connection type.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import com.adyen.ipp.api.device.DeviceConnectionType

internal data class ConnectedDevice(
    val id: String,
    val displayName: String,
    val chargeStatus: ConnectedDeviceChargingStatus,
    val numUpdatesAvailable: Int,
    val connectionType: DeviceConnectionType
)
