/*
 * Renders the dock section of a device list in Compose. DockDisplay picks a header and a body from
 * the dock's state and from whether the connected card reader is reached through that dock. For a
 * connected dock it delegates to ConnectedDock, which puts an optional reader row and a
 * DockItemContent row inside one widget. No state is held here, and taps leave only through the
 * callbacks passed in. An attached dock gets a permission card whose button hands its DockState
 * back to the caller.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.cardreader.R
import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.api.device.dock.DockType
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.CardReaderItemContent
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.CardReaderWidgetNoClick
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.UpdateNotificationBadge
import com.adyen.ipp.core.R as CoreR

@Composable
internal fun DockDisplay(
    connectedCard: ConnectedDevice?,
    connectedDockDevice: ConnectedDockDevice?,
    onDeviceDetailsClick: () -> Unit,
    onDockDetailsClick: () -> Unit,
    onAttachedDockClick: (DockState) -> Unit
) {
    // A connected dock is shown as a widget; an attached dock only asks for USB permission.
    if (connectedDockDevice == null) return
    // The reader and dock are shown together under the connected-devices header only when the dock
    // is Connected and the reader's connectionType is Dock. A null connectedCard makes the
    // comparison false, so it falls to the else branch.
    if (connectedDockDevice.dockState is DockState.Connected && connectedCard?.connectionType == DeviceConnectionType.Dock) {
        SectionText(
            text = stringResource(
                id = CoreR.string.ippm_card_reader_pairing_device_connected_list
            ),
            testTag = "KnownDevicesScreen_ConnectedDevicesHeader"
        )
        // connectedCard cannot be null in this branch, because its connectionType matched Dock, so
        // the reader row is always drawn here.
        ConnectedDock(
            dockType = (connectedDockDevice.dockState as DockState.Connected).type,
            updatesAvailable = connectedDockDevice.updatesAvailable,
            connectedDevice = connectedCard,
            onDeviceDetailsClick = onDeviceDetailsClick,
            onDockDetailsClick = onDockDetailsClick
        )
    } else {
        // This branch is reached when the dock is not Connected, or when the reader is not on the
        // dock. A DockState other than Attached or Connected renders nothing.
        if (connectedDockDevice.dockState is DockState.Attached) {
            SectionText(
                text = stringResource(CoreR.string.ippm_card_reader_pairing_dock_connected),
                testTag = "KnownDevicesScreen_ConnectedDockHeader"
            )
            // The button passes the current Attached state back to onAttachedDockClick, with text
            // asking the user to allow USB access for the dock.
            EmptyContentCard(
                icon = painterResource(id = R.drawable.ippm_ic_usb),
                text = stringResource(R.string.ippm_card_reader_permissions_usb_allow_dock),
                buttonText = stringResource(CoreR.string.ippm_card_reader_button_allow),
                onClick = { onAttachedDockClick(connectedDockDevice.dockState) }
            )
        } else if (connectedDockDevice.dockState is DockState.Connected) {
            // A connected dock with no reader on it gets the dock header instead of the
            // connected-devices header.
            SectionText(
                text = stringResource(CoreR.string.ippm_card_reader_pairing_dock_connected),
                testTag = "KnownDevicesScreen_ConnectedDockHeader"
            )
            // Passing null leaves out the reader row, so only the dock item is shown.
            ConnectedDock(
                dockType = (connectedDockDevice.dockState as DockState.Connected).type,
                updatesAvailable = connectedDockDevice.updatesAvailable,
                connectedDevice = null,
                onDeviceDetailsClick = onDeviceDetailsClick,
                onDockDetailsClick = onDockDetailsClick
            )
        }
    }
}

@Composable
internal fun ConnectedDock(
    dockType: DockType,
    updatesAvailable: Boolean,
    connectedDevice: ConnectedDevice?,
    onDeviceDetailsClick: () -> Unit,
    onDockDetailsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The widget has no click of its own, and each row inside handles its own taps.
    CardReaderWidgetNoClick(
        modifier = modifier.testTag("KnownDevicesScreen_Dock_Widget")
    ) {
        // When a reader is present, its row is emitted before the dock row in the widget's
        // content.
        connectedDevice?.let { CardReaderItemContent(it, onDeviceDetailsClick) }
        DockItemContent(dockType, updatesAvailable, onDockDetailsClick)
    }
}

@Composable
internal fun DockItemContent(
    dockType: DockType,
    updatesAvailable: Boolean,
    onDockDetailsClick: () -> Unit
) {
    // The whole row is clickable. Because clickable comes before padding, the tap area also covers
    // the horizontal padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = DeviceManagerDimens.minItemHeight)
            .background(MaterialTheme.colorScheme.secondaryContainer)
            .clickable { onDockDetailsClick() }
            .padding(horizontal = PosMobileDimens.paddingMedium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Only DockPrinter switches the icon, label and test tags. Every other DockType uses the
        // plain dock assets.
        val isDockPrinter = dockType == DockType.DockPrinter
        Image(
            painter = painterResource(id = if (isDockPrinter) R.drawable.ippm_ic_dock_printer else R.drawable.ippm_ic_dock),
            contentDescription = null,
            modifier = Modifier
                .size(
                    PosMobileDimens.cardReaderIconSize
                )
                .testTag(if (isDockPrinter) "KnownDevicesScreen_Dock_Image_Printer" else "KnownDevicesScreen_Dock_Image"),
            contentScale = ContentScale.Fit
        )
        // weight(1f) gives the label the remaining width, which pushes the badge and arrow to the
        // end of the row.
        Column(
            modifier = Modifier
                .padding(horizontal = PosMobileDimens.paddingMedium)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(
                    id = if (isDockPrinter) {
                        CoreR.string.ippm_card_reader_device_type_dock_printer
                    } else {
                        CoreR.string.ippm_card_reader_device_info_connection_dock
                    }
                ),
                modifier = Modifier.testTag(if (isDockPrinter) "KnownDevicesScreen_Dock_Text_Printer" else "KnownDevicesScreen_Dock_Text"),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // updatesAvailable is only a flag, so the badge always shows a fixed count of 1.
        if (updatesAvailable) {
            UpdateNotificationBadge(
                count = 1,
                testTag = "KnownDevicesScreen_Dock_UpdateBadge"
            )
        }
        // This chevron is decorative, and the null contentDescription keeps it out of
        // accessibility announcements.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.testTag("KnownDevicesScreen_Dock_ArrowIcon"),
            tint = MaterialTheme.colorScheme.tertiary
        )
    }
}
