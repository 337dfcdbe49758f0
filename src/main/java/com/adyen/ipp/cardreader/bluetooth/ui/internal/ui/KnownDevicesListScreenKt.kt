/*
 * Shows the card reader management screen: the connected reader or dock, a connection or
 * permission card when one is needed, and the paired Bluetooth readers. The public
 * KnownDevicesListScreen gets a KnownDevicesListScreenViewModel from its factory and collects its
 * state with lifecycle awareness. It forwards resume, pause, start and stop events to the view
 * model and hands bound view model methods to a private overload that renders the state. Nothing
 * in the body is drawn until the state is Loaded. The list then holds a dock header, a
 * connected-reader header and, depending on Bluetooth usability and connection type, either the
 * paired devices or a single USB or dock card. ConnectedDevicesHeader can ask for runtime
 * permissions, open the app's system settings page or ask the system to turn Bluetooth on.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.adyen.ipp.cardreader.api.device.dock.DockState
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.CardReaderDeviceWidget
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.CardReaderWidgetNoClick
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.DeviceItem
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.DeviceManagementLayout
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.FloatingActionButton
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.SwipeCardReaderDeviceWidget
import com.adyen.ipp.cardreader.utils.PermissionsHelper
import com.adyen.ipp.cardreader.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import kotlinx.collections.immutable.ImmutableList

/**
 * Stateful entry point; the view model parameter is named modifier and defaults to one built from
 * factoryProducer.factory(), so tests can pass their own instance.
 */
@Composable
@Suppress("LongMethod")
internal fun KnownDevicesListScreen(
    factoryProducer: KnownDevicesListScreenViewModel.KnownDevicesListScreenViewModelFactoryProducer,
    onDeviceDetailsClick: () -> Unit,
    onDockDetailsClick: () -> Unit,
    onPairNewDeviceClick: () -> Unit,
    modifier: KnownDevicesListScreenViewModel = viewModel(factory = factoryProducer.factory()),
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates pause while the screen is in the background.
    val state by modifier.state.collectAsStateWithLifecycle()

    // Each bound reference is remembered against the view model instance, so the same object is
    // reused on every recomposition and is rebuilt only if a different view model is passed in.
    val onDeviceClick = remember(modifier) { modifier::onDeviceClick }
    val onDockClick = remember(modifier) { modifier::onDockClick }
    val onRemoveDockFromUnplugClick = remember(modifier) { modifier::onRemoveDockFromUnplugClick }
    val onAllowPermissionsClick = remember(modifier) { modifier::onAllowPermissionsClick }
    val onScreenResume = remember(modifier) { modifier::onScreenResume }

    // Each LifecycleEventEffect runs its block every time the owner reaches that event, so a
    // return from the background calls onScreenStart and then onScreenResume again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        onScreenResume()
    }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { modifier.onScreenPause() }
    LifecycleEventEffect(Lifecycle.Event.ON_START) { modifier.onScreenStart() }
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) { modifier.onScreenStop() }

    // The view model's onRemoveDockFromUnplugClick feeds onUsbClick, and onAllowPermissionsClick
    // feeds onPairClick.
    KnownDevicesListScreen(
        state = state,
        onPairNewDeviceClick = onPairNewDeviceClick,
        onDeviceDetailsClick = onDeviceDetailsClick,
        onDockDetailsClick = onDockDetailsClick,
        onDeviceClick = onDeviceClick,
        onDockClick = onDockClick,
        onUsbClick = onRemoveDockFromUnplugClick,
        onPairClick = onAllowPermissionsClick,
    )
}

/**
 * Stateless renderer. It takes only state and callbacks, so it can be driven without a view model.
 */
@Composable
@Suppress("LongParameterList")
private fun KnownDevicesListScreen(
    state: KnownDevicesListScreenViewModel.KnownDevicesState,
    onPairNewDeviceClick: () -> Unit,
    onDeviceDetailsClick: () -> Unit,
    onDockDetailsClick: () -> Unit,
    onDeviceClick: (Device) -> Unit,
    onDockClick: () -> Unit,
    onUsbClick: () -> Unit = ::noOp,
    onPairClick: (DockState) -> Unit,
) {
    val deviceSystemRequirementsText = stringResource(R.string.ippm_card_reader_device_type_card_readers)

    DeviceManagementLayout(
        title = deviceSystemRequirementsText,
        modifier = Modifier.testTag(KNOWN_DEVICES_SCREEN_ROOT),
        floatingActionButton = {
            // Pairing a new reader is only offered while Bluetooth is usable and no other reader type is connected
            if (state is KnownDevicesListScreenViewModel.KnownDevicesState.Loaded) {
                // Copied into a local val so the smart cast to non-null works inside the condition
                // that follows.
                val connectedDevice = state.connectedDevice
                if ((connectedDevice == null || connectedDevice.connectionType == DeviceConnectionType.Bluetooth) &&
                    state.connectivityState.bluetoothEnabled &&
                    state.connectivityState.permissionGranted
                ) {
                    FloatingActionButton(
                        Icons.Filled.Add,
                        stringResource(R.string.ippm_card_reader_pairing_reader_list_paired),
                        onPairNewDeviceClick,
                    )
                }
            }
        },
        content = { scaffoldPadding ->
            if (state is KnownDevicesListScreenViewModel.KnownDevicesState.Loaded) {
                // Only the scaffold's top and bottom insets are applied. The extra bottom
                // contentPadding lets the last row scroll clear of the floating action button.
                LazyColumn(
                    modifier = Modifier.padding(
                        top = scaffoldPadding.calculateTopPadding(),
                        bottom = scaffoldPadding.calculateBottomPadding(),
                    ),
                    contentPadding = PaddingValues(
                        bottom = PosMobileDimens.fabPadding,
                    ),
                    verticalArrangement = Arrangement.spacedBy(PosMobileDimens.paddingExtraSmall),
                ) {
                    knownDevicesList(
                        state = state,
                        onDeviceDetailsClick = onDeviceDetailsClick,
                        onDockDetailsClick = onDockDetailsClick,
                        onDeviceClick = onDeviceClick,
                        onDockClick = onDockClick,
                        onUsbClick = onUsbClick,
                        onPairClick = onPairClick,
                    )
                }
            }
        },
    )
}

/**
 * Builds the lazy list rows in a fixed order: dock header, connected-reader header, then the
 * readers section.
 */
@Suppress("LongParameterList")
private fun LazyListScope.knownDevicesList(
    state: KnownDevicesListScreenViewModel.KnownDevicesState.Loaded,
    onDeviceDetailsClick: () -> Unit,
    onDockDetailsClick: () -> Unit,
    onDeviceClick: (Device) -> Unit,
    onDockClick: () -> Unit,
    onUsbClick: () -> Unit = ::noOp,
    onPairClick: (DockState) -> Unit,
) {
    // Fixed string keys keep these rows identified across recompositions, so list scroll state
    // stays tied to the same items.
    item(key = "header_dock") {
        DockDisplay(
            state.connectedDevice,
            state.connectedDock,
            onDeviceDetailsClick,
            onDockDetailsClick,
            onPairClick,
        )
    }

    item(key = "header_device") {
        ConnectedDevicesHeader(
            connectedDevice = state.connectedDevice,
            connectedDockDevice = state.connectedDock,
            connectivityState = state.connectivityState,
            onDeviceDetailsClick = onDeviceDetailsClick,
            onDockClick = onDockClick,
            onUsbClick = onUsbClick,
        )
    }

    val connectedDevice = state.connectedDevice
    // Same test as the floating action button. No connected reader, with Bluetooth on and
    // permission granted, gives true. A connected USB reader gives false whatever the Bluetooth
    // state.
    val isBluetooth =
        (connectedDevice == null || connectedDevice.connectionType == DeviceConnectionType.Bluetooth) &&
            state.connectivityState.bluetoothEnabled &&
            state.connectivityState.permissionGranted
    // Passes the already-computed flag so deviceItems only has to pick a branch.
    deviceItems(
        isBluetooth = isBluetooth,
        devices = state.devices,
        connectedDevice = connectedDevice,
        onDeviceClick = onDeviceClick,
    )
}

/**
 * Renders the readers section depending on the Bluetooth state
 *
 * When Bluetooth is usable: paired devices list
 * Otherwise, when a USB reader is connected: [unplugUsbItem]
 * Otherwise, when a docked reader is connected: [removeFromDockItem]
 */
@Suppress("LongParameterList")
private fun LazyListScope.deviceItems(
    isBluetooth: Boolean,
    devices: ImmutableList<Device>,
    connectedDevice: ConnectedDevice?,
    onDeviceClick: (Device) -> Unit,
) {
    // At most one branch runs, so the three helpers can share the key "header_readers" without two
    // rows ever holding it at once. When nothing matches, for example no reader with Bluetooth
    // off, no readers row is added.
    if (isBluetooth) {
        pairedHeaderItem()
        items(
            items = devices,
            key = { it.id },
        ) { device ->
            DeviceItem(
                device = device,
                onDeviceSelected = { onDeviceClick(device) },
                testTagPrefix = KNOWN_DEVICES_LIST_ITEM,
            )
        }
    } else if (connectedDevice?.connectionType == DeviceConnectionType.Usb) {
        unplugUsbItem()
    } else if (connectedDevice?.connectionType == DeviceConnectionType.Dock) {
        removeFromDockItem()
    }
}

/**
 * Section title shown above the paired Bluetooth devices.
 */
private fun LazyListScope.pairedHeaderItem() {
    item(
        key = "header_readers",
    ) {
        SectionText(
            text = stringResource(R.string.ippm_card_reader_pairing_bluetooth_available),
            testTag = KNOWN_DEVICES_LIST_SCREEN_AVAILABLE_READERS_HEADER,
        )
    }
}

/**
 * Shown when Bluetooth is not usable and the connected reader is on USB. Its button is wired to
 * the no-op.
 */
private fun LazyListScope.unplugUsbItem() {
    item(
        key = "header_readers",
    ) {
        EmptyContentCard(
            icon = painterResource(id = com.adyen.ipp.cardreader.R.drawable.ippm_ic_usb),
            text = stringResource(R.string.ippm_card_reader_permissions_usb_unplug_reader),
            buttonText = stringResource(R.string.ippm_card_reader_scan_devices),
            onClick = ::noOp,
        )
    }
}

/**
 * Dock counterpart of unplugUsbItem, with the dock-specific text and the same USB icon and no-op
 * button.
 */
private fun LazyListScope.removeFromDockItem() {
    item(
        key = "header_readers",
    ) {
        EmptyContentCard(
            icon = painterResource(id = com.adyen.ipp.cardreader.R.drawable.ippm_ic_usb),
            text = stringResource(R.string.ippm_card_reader_permissions_dock_remove_reader),
            buttonText = stringResource(R.string.ippm_card_reader_scan_devices),
            onClick = ::noOp,
        )
    }
}

/**
 * Text-only overload with no icon or button. It is picked over the internal overload by its
 * two-argument text and testTag signature.
 */
@Composable
private fun EmptyContentCard(
    text: String,
    testTag: String,
) {
    CardReaderWidgetNoClick {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = DeviceManagerDimens.heightDevicesListItem),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = PosMobileDimens.paddingLarge, vertical = PosMobileDimens.paddingLarge)
                    .testTag(testTag),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.tertiary,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Icon, message and action button in one row. ConnectedDevicesHeader uses it for the USB,
 * Bluetooth-enable and permission prompts.
 */
@Composable
internal fun EmptyContentCard(
    icon: Painter,
    text: String,
    buttonText: String,
    onClick: () -> Unit,
) {
    CardReaderWidgetNoClick {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = DeviceManagerDimens.heightDevicesListItem)
                .padding(PosMobileDimens.paddingMedium),
            horizontalArrangement = Arrangement.spacedBy(PosMobileDimens.paddingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .testTag(KNOWN_DEVICES_SCREEN_EMPTY_CARD_ICON),
            )
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .testTag(KNOWN_DEVICES_SCREEN_EMPTY_CARD_DESCRIPTION_TEXT),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.tertiary,
            )
            Button(
                onClick = onClick,
            ) {
                Text(
                    text = buttonText,
                    modifier = Modifier
                        .testTag(KNOWN_DEVICES_SCREEN_EMPTY_CARD_BUTTON_TEXT),
                )
            }
        }
    }
}

/**
 * Section label. uppercase() is locale-invariant in Kotlin, so the casing does not depend on the
 * device locale.
 */
@Composable
internal fun SectionText(
    text: String,
    testTag: String,
) {
    Text(
        text = text.uppercase(),
        modifier = Modifier
            .padding(horizontal = PosMobileDimens.paddingMedium, vertical = PosMobileDimens.paddingExtraSmall)
            .testTag(testTag),
        style = MaterialTheme.typography.labelMedium,
        color = MaterialTheme.colorScheme.tertiary,
    )
}

/**
 * Connected-reader section. The early return, the optional USB card and the nested permission and
 * Bluetooth checks together decide which cards appear.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
@Suppress("LongMethod")
private fun ConnectedDevicesHeader(
    connectedDevice: ConnectedDevice?,
    connectedDockDevice: ConnectedDockDevice?,
    connectivityState: KnownDevicesListScreenViewModel.ConnectivityState,
    onDeviceDetailsClick: () -> Unit,
    onDockClick: () -> Unit,
    onUsbClick: () -> Unit,
) {
    // When a dock is connected and the reader reports a Dock connection, this header draws nothing
    // at all.
    if (connectedDockDevice != null && connectedDevice?.connectionType == DeviceConnectionType.Dock) {
        return
    }

    SectionText(
        text = stringResource(R.string.ippm_card_reader_pairing_reader_list_connected),
        testTag = KNOWN_DEVICES_SCREEN_CONNECTED_READERS_HEADER,
    )

    // Shown in addition to the cards below. With no reader, USB support, permission granted and
    // Bluetooth on, the USB card and the empty connected-reader card both appear.
    if (connectedDevice == null && connectivityState.hasUsbFeature) {
        EmptyContentCard(
            icon = painterResource(id = com.adyen.ipp.cardreader.R.drawable.ippm_ic_usb),
            text = stringResource(R.string.ippm_card_reader_permissions_usb_allow_readers),
            buttonText = stringResource(R.string.ippm_card_reader_button_allow),
            onClick = onUsbClick,
        )
    }

    // Read during composition because the click lambdas below run outside composition and cannot
    // read CompositionLocals.
    val context = LocalContext.current

    // A USB reader skips both Bluetooth checks. A USB reader with Bluetooth permission denied
    // still reaches ConnectedDeviceView, while a Dock reader with Bluetooth off gets the enable
    // card.
    if (connectedDevice?.connectionType == DeviceConnectionType.Usb || connectivityState.permissionGranted) {
        if (connectedDevice?.connectionType == DeviceConnectionType.Usb || connectivityState.bluetoothEnabled) {
            ConnectedDeviceView(
                device = connectedDevice,
                onDeviceDetailsClick = onDeviceDetailsClick,
                onDockDetailsClick = onDockClick,
            )
        } else {
            EmptyContentCard(
                icon = painterResource(id = com.adyen.ipp.cardreader.R.drawable.ippm_ic_bluetooth),
                text = stringResource(R.string.ippm_card_reader_pairing_bluetooth_turn_on),
                buttonText = stringResource(R.string.ippm_card_reader_button_enable),
                onClick = {
                    requestBluetoothEnable(context)
                },
            )
        }
    } else {
        // A null list of required permissions becomes an empty one, so the state object is always
        // created.
        val usbPermissionsState = rememberMultiplePermissionsState(
            permissions = PermissionsHelper.requiredPermissions.orEmpty(),
        )

        // Settings is the fallback for when the system no longer shows the runtime permission
        // dialog.
        EmptyContentCard(
            icon = painterResource(id = com.adyen.ipp.cardreader.R.drawable.ippm_ic_bluetooth),
            text = stringResource(R.string.ippm_card_reader_permissions_bluetooth_allow),
            buttonText = stringResource(R.string.ippm_card_reader_button_open_settings),
            onClick = { openAppSettings(context) },
        )

        // Keyed on Unit, so the request fires once each time this branch enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            usbPermissionsState.launchMultiplePermissionRequest()
        }
    }
}

/**
 * Picks the reader widget by connection type.
 */
@Composable
@Suppress("LongMethod")
private fun ConnectedDeviceView(
    device: ConnectedDevice?,
    onDeviceDetailsClick: () -> Unit,
    onDockDetailsClick: () -> Unit,
) {
    if (device != null && device.connectionType == DeviceConnectionType.Bluetooth) {
        // Only Bluetooth readers get the swipe widget. Its dismiss action calls the callback that
        // ConnectedDevicesHeader passes as onDockClick.
        SwipeCardReaderDeviceWidget(
            device = device,
            onClick = onDeviceDetailsClick,
            onDeviceDismiss = onDockDetailsClick,
        )
    } else if (device != null) {
        // Non-null readers on USB or Dock get the plain widget, with no dismiss action.
        CardReaderDeviceWidget(
            device = device,
            onClick = onDeviceDetailsClick,
        )
    } else {
        // No reader connected: a centred message card with its own test tag.
        EmptyContentCard(
            text = stringResource(R.string.ippm_card_reader_pairing_reader_list_connected_empty),
            testTag = KNOWN_DEVICES_SCREEN_NO_CONNECTED_READERS,
        )
    }
}

/**
 * Shared do-nothing callback, used as a default parameter and for buttons with no action.
 */
private fun noOp() {}

private fun openAppSettings(context: Context) {
    // The package URI makes the settings intent open this app's own details page, where the user
    // can grant permissions by hand.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", context.packageName, null)
    }

    context.startActivity(intent)
}

private fun requestBluetoothEnable(context: Context) {
    // A null permission name falls back to an empty string before the check.
    val checkPermissionState = ContextCompat.checkSelfPermission(context, PermissionsHelper.bluetoothPermission.orEmpty())

    // The enable request is sent only when the permission is granted, so a click without it does
    // nothing.
    if (checkPermissionState == PackageManager.PERMISSION_GRANTED) {
        context.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }
}

/**
 * All test tags share this prefix, and the root tag is the prefix itself.
 */
private const val KNOWN_DEVICES_SCREEN_PREFIX = "KnownDevicesScreen"
private const val KNOWN_DEVICES_SCREEN_ROOT = KNOWN_DEVICES_SCREEN_PREFIX
/**
 * Passed to DeviceItem as a prefix, not used as a full tag.
 */
private const val KNOWN_DEVICES_LIST_ITEM = "${KNOWN_DEVICES_SCREEN_PREFIX}_List"
private const val KNOWN_DEVICES_SCREEN_CONNECTED_READERS_HEADER = "${KNOWN_DEVICES_SCREEN_PREFIX}_ConnectedReadersHeader"
private const val KNOWN_DEVICES_SCREEN_NO_CONNECTED_READERS = "${KNOWN_DEVICES_SCREEN_PREFIX}_NoConnectedReaders"
private const val KNOWN_DEVICES_SCREEN_EMPTY_CARD_ICON = "${KNOWN_DEVICES_SCREEN_PREFIX}_EmptyContentCard_Icon"
private const val KNOWN_DEVICES_SCREEN_EMPTY_CARD_DESCRIPTION_TEXT =
    "${KNOWN_DEVICES_SCREEN_PREFIX}_EmptyContentCard_DescriptionText"
private const val KNOWN_DEVICES_SCREEN_EMPTY_CARD_BUTTON_TEXT =
    "${KNOWN_DEVICES_SCREEN_PREFIX}_EmptyContentCard_ButtonText"
private const val KNOWN_DEVICES_LIST_SCREEN_AVAILABLE_READERS_HEADER = "${KNOWN_DEVICES_SCREEN_PREFIX}_AvailableReadersHeader"
