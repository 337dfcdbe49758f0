package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import androidx.compose.ui.unit.dp

/** Sizes of the device-management lists. */
internal object DeviceManagerDimens {
    val minItemHeight = 64.dp
    val heightDevicesListItem = 72.dp
}
