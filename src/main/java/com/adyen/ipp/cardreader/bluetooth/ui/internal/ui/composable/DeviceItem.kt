/*
 * Renders one tappable card-reader row with a shadowed icon, the device name and, while the
 * device's loading flag is set, a small spinner at the trailing edge. The whole row is the click
 * target, and onDeviceSelected takes no arguments, so the caller must capture which device was
 * tapped. Test tags join the caller's prefix with the display name so each row can be found in UI
 * tests.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.adyen.ipp.api.internal.ui.theme.PosMobileColors
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.Device

@Composable
internal fun DeviceItem(
    device: Device,
    onDeviceSelected: () -> Unit,
    testTagPrefix: String,
) {
    // Modifier order matters here: clickable comes before padding, so the touch area and ripple
    // cover the full 85dp row, padding included. With prefix "List" and name "Reader" the tag is
    // "List_CardReader_Reader", so rows with the same display name share a tag.
    val modifier = Modifier
        .height(85.dp)
        .fillMaxWidth()
        .clickable { onDeviceSelected() }
        .padding(horizontal = PosMobileDimens.paddingMedium)
        .testTag("${testTagPrefix}_CardReader_${device.displayName}")

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription keeps the icon out of accessibility, leaving the name text to
        // identify the device; the shadow is applied after size, so it follows the 40x54dp bounds
        // with 6dp rounded corners.
        Image(
            painter = painterResource(device.icon),
            contentDescription = null,
            modifier =
                Modifier
                    .size(width = 40.dp, height = 54.dp)
                    .shadow(
                        elevation = 2.dp,
                        shape = RoundedCornerShape(CornerSize(6.dp)),
                    ).testTag("CardReader_Icon"),
            alignment = Alignment.TopStart,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the name all the width left after the icon and spacer, which pushes the
        // spinner to the trailing edge.
        Text(
            text = device.displayName,
            modifier =
                Modifier
                    .weight(1f)
                    .testTag("CardReader_NameText"),
        )
        // When loading is false, no space is reserved for the 16dp spinner, so the name gets that
        // width too.
        if (device.loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = PosMobileColors.progressSecondary,
                strokeWidth = 2.dp,
            )
        }
    }
}
