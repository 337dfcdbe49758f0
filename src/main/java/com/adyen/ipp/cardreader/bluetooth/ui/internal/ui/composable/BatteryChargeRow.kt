/*
 * Draws a connected device's battery indicator. BatteryChargeRow lays out an optional percentage
 * text followed by the icon from BatteryChargeDisplayIcon. That icon picks the charging drawable
 * for Charging and the empty-battery drawable for any other status. Through a drawWithContent
 * modifier, drawChargeLevel paints a filled rectangle over the icon in proportion to the level.
 * Only a NotCharging status produces the text and the fill, and the padding constants set where
 * that fill sits inside the icon bounds.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.cardreader.R
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.ConnectedDeviceChargingStatus

/**
 * Left inset of the fill rectangle inside the icon.
 */
private val startPadding = 4.dp

/**
 * Right inset of the fill: the fill's right edge ends this far from the icon's right edge.
 */
private val endPadding = 6.dp

/**
 * Used for both the top offset and the height reduction, so the fill is inset by this amount at
 * top and bottom.
 */
private val verticalPadding = 9.dp

private fun drawChargeLevel(
    connectedDeviceChargingStatus: ConnectedDeviceChargingStatus,
    color: Color,
    drawScope: ContentDrawScope
) = with(drawScope) {
    // The icon is drawn first so the fill rectangle is painted on top of it.
    drawContent()
    if (connectedDeviceChargingStatus is ConnectedDeviceChargingStatus.NotCharging) {
        val batteryLevel = connectedDeviceChargingStatus.batteryLevel
        val horizontalOffset = startPadding.toPx()
        val width = this.size.width - endPadding.toPx()
        val verticalOffset = verticalPadding.toPx()
        val height = this.size.height - verticalPadding.toPx()

        // Clamps the level before scaling, e.g. 42 gives 0.42, 150 gives 1.0 and -5 gives 0.0, so
        // the fill never leaves the icon.
        val percent = batteryLevel.coerceIn(0, 100) / 100.0

        // For a 24 dp wide, 40 dp tall icon at 50%, the fill is (24 - 6 - 4) * 0.5 = 7 dp wide and
        // 40 - 9 - 9 = 22 dp tall.
        val size = Size(
            width = (width - horizontalOffset) * percent.toFloat(),
            height = height - verticalOffset
        )

        // Shifting the origin lets drawRect start at zero and still land at the top-left inset.
        translate(
            left = horizontalOffset,
            top = verticalOffset
        ) {
            drawRect(
                color = color,
                size = size
            )
        }
    }
}

@Composable
private fun BatteryChargeDisplayIcon(
    connectedDeviceChargingStatus: ConnectedDeviceChargingStatus,
) = with(MaterialTheme.colorScheme.secondary) {
    Icon(
        modifier = Modifier
            .requiredWidth(PosMobileDimens.paddingLarge)
            .drawWithContent {
                drawChargeLevel(
                    connectedDeviceChargingStatus = connectedDeviceChargingStatus,
                    color = this@with,
                    drawScope = this
                )
            }
            .testTag("CardReader_ChargeIcon"),
        painter = painterResource(
            when (connectedDeviceChargingStatus) {
                is ConnectedDeviceChargingStatus.Charging -> R.drawable.ippm_ic_battery_charging_full
                else -> R.drawable.ippm_ic_battery_empty
            }
        ),
        contentDescription = null,
        tint = this
    )
}

@Composable
internal fun BatteryChargeRow(
    connectedDeviceChargingStatus: ConnectedDeviceChargingStatus,
) = Row(
    modifier = Modifier.wrapContentSize(),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
) {
    // If not charging, then show the battery level in percent
    if (connectedDeviceChargingStatus is ConnectedDeviceChargingStatus.NotCharging) {
        // Uses the raw battery level, so an out-of-range value shows as is, while the drawn fill
        // is clamped.
        val alternateTextDescription = "${connectedDeviceChargingStatus.batteryLevel}%"
        // A weight with fill=false lets the text shrink and ellipsize on one line instead of
        // pushing the icon out of the row.
        Text(
            text = alternateTextDescription,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.secondary,
            modifier = Modifier
                .weight(1f, false)
                .testTag("CardReader_ChargeText"),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false
        )
        Spacer(
            Modifier.requiredWidth(PosMobileDimens.paddingTiny)
        )
    }
    // The icon is shown for every status; only the text and spacer depend on NotCharging.
    BatteryChargeDisplayIcon(connectedDeviceChargingStatus = connectedDeviceChargingStatus)
}
