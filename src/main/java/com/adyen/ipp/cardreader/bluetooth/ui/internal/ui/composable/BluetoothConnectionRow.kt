/*
 * Shows a connected device's status row: a Bluetooth icon, a small round dot in the secondary
 * color, then the battery display for the device's charge status. Items are spaced by the
 * extra-small padding and centred vertically.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.cardreader.R
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.ConnectedDevice

/**
 * Diameter of the round dot between the Bluetooth icon and the battery display.
 */
private val indicatorSize = 2.dp

@Composable
internal fun BluetoothConnectionRow(device: ConnectedDevice) = Row(
    horizontalArrangement = Arrangement.spacedBy(PosMobileDimens.paddingExtraSmall),
    verticalAlignment = Alignment.CenterVertically
) {
    Image(
        painter = painterResource(R.drawable.ippm_ic_bluetooth),
        contentDescription = null,
        modifier = Modifier.testTag("CardReader_ConnectionIcon")
    )
    // The Surface has no content; its circle shape and color alone draw the dot.
    Surface(
        modifier = Modifier
            .size(indicatorSize),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.secondary
    ) {}
    // Passes the device's charge status on, so the percentage text and fill appear only when the
    // device is not charging.
    BatteryChargeRow(
        connectedDeviceChargingStatus = device.chargeStatus
    )
}
