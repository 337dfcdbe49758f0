/*
 * Composables that draw a connected card reader as a Material 3 outlined card.
 * CardReaderItemContent builds the inner row: a reader icon, the device name, a line showing how
 * the device is connected, an optional badge with the number of updates, and a trailing arrow.
 * CardReaderWidget and CardReaderWidgetNoClick wrap any column content in the same padded card,
 * one with a card-level click and one without. CardReaderDeviceWidget and
 * SwipeCardReaderDeviceWidget combine the wrapper and the row. The swipe version places the row in
 * a SwipeToDismissBox, and one remembered state drives both the "disconnect" background and an
 * effect that reports a finished swipe through onDeviceDismiss.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.ConnectedDevice
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DeviceManagerDimens
import com.adyen.ipp.core.R

/**
 * Default handler for CardReaderWidget. The card still uses the clickable OutlinedCard overload
 * and takes taps, but a tap does nothing.
 */
private fun doNothing() {}

@Composable
internal fun UpdateNotificationBadge(count: Int, testTag: String, modifier: Modifier = Modifier) {
    // Size is applied before clip, so the badge is always a 20 dp circle whatever the digit count.
    // The number is centred horizontally by TextAlign and drawn white on errorContainer.
    Text(
        text = "$count",
        modifier = modifier
            .size(20.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.errorContainer)
            .testTag(testTag),
        color = Color.White,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
private fun SwipeToDismissBackground(
    dismissState: SwipeToDismissBoxState,
    modifier: Modifier = Modifier
) {
    // A StartToEnd drag puts the label at the start edge, where the sliding row uncovers the
    // background first. Every other value, including Settled when nothing is being dragged, aligns
    // the label to the end.
    val alignment = when (dismissState.dismissDirection) {
        SwipeToDismissBoxValue.StartToEnd -> Alignment.CenterStart
        else -> Alignment.CenterEnd
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.errorContainer),
        contentAlignment = alignment
    ) {
        // The label is padded only horizontally, so it sits vertically wherever the Box alignment
        // places it.
        Text(
            text = stringResource(R.string.ippm_card_reader_pairing_device_disconnect),
            modifier = Modifier.padding(
                horizontal = PosMobileDimens.paddingMedium,
                vertical = 0.dp
            ),
            color = Color.White,
        )
    }
}

@Composable
private fun DeviceNameAndConnectionType(device: ConnectedDevice) {
    // The name is held to one line and cut with an ellipsis, so a long name cannot make the row
    // taller.
    Text(
        text = device.displayName,
        modifier = Modifier.testTag("CardReader_NameText"),
        color = MaterialTheme.colorScheme.primary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyLarge
    )

    // Bluetooth hands the device itself to BluetoothConnectionRow. USB and dock both use
    // USBConnectionRow and differ only in the label string passed in.
    when (device.connectionType) {
        DeviceConnectionType.Bluetooth -> BluetoothConnectionRow(device)
        DeviceConnectionType.Usb -> USBConnectionRow(
            stringResource(R.string.ippm_card_reader_pairing_connected_via_usb)
        )

        DeviceConnectionType.Dock -> USBConnectionRow(
            stringResource(R.string.ippm_card_reader_pairing_dock_connected_to)
        )
    }
}

@Composable
internal fun CardReaderItemContent(device: ConnectedDevice, onClick: (() -> Unit)? = null) {
    val dimens = PosMobileDimens
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = DeviceManagerDimens.minItemHeight)
            .background(MaterialTheme.colorScheme.secondaryContainer)
            .let {
                // Inside the outer let, "it" is the modifier chain built so far. A null onClick
                // returns that chain unchanged, so the row is not clickable. Because clickable
                // comes before padding, the touch area includes the padding.
                onClick?.let { onClick -> it.clickable(onClick = { onClick() }) } ?: it
            }
            .padding(dimens.paddingMedium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(com.adyen.ipp.cardreader.R.drawable.ippm_ic_card_reader_front),
            contentDescription = null,
            modifier = Modifier
                .size(dimens.cardReaderIconSize)
                .testTag("CardReader_Icon"),
            contentScale = ContentScale.Fit
        )

        // weight(1f) gives the text column all the width left after the icon, badge and arrow.
        // This keeps the arrow in place, and a long name is ellipsized instead.
        Column(
            modifier = Modifier
                .padding(horizontal = dimens.paddingMedium, vertical = 0.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            DeviceNameAndConnectionType(device)
        }

        // The badge appears only for a positive count; zero or a negative count shows nothing.
        if (device.numUpdatesAvailable > 0) {
            UpdateNotificationBadge(
                count = device.numUpdatesAvailable,
                testTag = "KnownDevicesScreen_CardReader_UpdateBadge"
            )
        }

        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.testTag("KnownDevicesScreen_CardReader_Arrow"),
            tint = MaterialTheme.colorScheme.tertiary
        )
    }
}

@Composable
internal fun CardReaderWidget(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { doNothing() },
    content: @Composable ColumnScope.() -> Unit
) {
    val dimens = PosMobileDimens
    // The padding in the modifier sits outside the card. It spaces the card from the screen sides
    // and from the next card below, which gives a gap between stacked cards with no doubled top
    // spacing.
    OutlinedCard(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.paddingMedium, vertical = 0.dp)
            .padding(bottom = dimens.paddingMedium)
            .testTag("KnownDevicesScreen_CardReader_Widget"),
        colors = CardDefaults.outlinedCardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
        ),
        content = { content() },
    )
}

/**
 * Same look and outer spacing as CardReaderWidget, but it uses the OutlinedCard overload without
 * onClick, so the card takes no taps. It also sets no test tag.
 */
@Composable
internal fun CardReaderWidgetNoClick(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val dimens = PosMobileDimens
    OutlinedCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.paddingMedium, vertical = 0.dp)
            .padding(bottom = dimens.paddingMedium),
        colors = CardDefaults.outlinedCardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
        ),
        content = { content() },
    )
}

@Composable
internal fun CardReaderDeviceWidget(device: ConnectedDevice, onClick: () -> Unit) {
    // CardReaderItemContent gets no onClick here, so the card alone handles taps and the row adds
    // no second clickable layer.
    CardReaderWidget(
        onClick = onClick,
        content = {
            CardReaderItemContent(device)
        },
    )
}

@Composable
internal fun SwipeCardReaderDeviceWidget(
    device: ConnectedDevice,
    onClick: () -> Unit,
    onDeviceDismiss: () -> Unit
) {
    // One state object is shared by the swipe box, the background (for its alignment) and the
    // dismissal effect below.
    val dismissState = rememberSwipeToDismissBoxState()

    // Runs in an effect, once each time a swipe settles on either side.
    LaunchedEffect(dismissState.currentValue) {
        // Because the effect is keyed on currentValue, recomposing while that value stays the same
        // does not call onDeviceDismiss again. Moving back to Settled starts the effect but does
        // nothing.
        if (dismissState.currentValue == SwipeToDismissBoxValue.StartToEnd ||
            dismissState.currentValue == SwipeToDismissBoxValue.EndToStart
        ) {
            onDeviceDismiss()
        }
    }

    // The swipe box lives inside the clickable card, so a tap on the row reaches onClick, and a
    // horizontal drag moves the row over the disconnect background.
    CardReaderWidget(
        onClick = onClick,
        content = {
            SwipeToDismissBox(
                state = dismissState,
                backgroundContent = {
                    SwipeToDismissBackground(dismissState)
                },
                modifier = Modifier.testTag("KnownDevicesScreen_CardReader_Widget_Swipe"),
                content = {
                    CardReaderItemContent(device)
                }
            )
        }
    )
}
