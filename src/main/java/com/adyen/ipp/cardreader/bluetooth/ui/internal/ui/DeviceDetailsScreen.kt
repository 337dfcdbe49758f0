/*
 * Renders the card reader's device details screen in Jetpack Compose. DeviceDetailsScreen collects
 * the ViewModel's state and passes DeviceDetailsContent only that state and callbacks, so the
 * content composables never touch the ViewModel directly. For DeviceAvailable, DeviceDetailsWidget
 * shows offline firmware options, an install card when a remote update exists, and the property
 * rows; Bluetooth readers also get a disconnect item and a link to system Bluetooth settings.
 * Tapping install goes through onFirmwareUpdateClicked, which routes to location permission or
 * location settings first when isLegacyAndroid holds, and otherwise opens a confirmation dialog
 * whose visibility is a remembered MutableState local to the widget.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.BatteryChargeRow
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.DeviceManagementLayout
import com.adyen.ipp.cardreader.device.firmware.OfflineFirmwareVersions
import com.adyen.ipp.cardreader.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun DeviceDetailsScreen(
    factoryProducer: DeviceDetailsScreenViewModel.DeviceDetailsScreenViewModelFactoryProducer,
    onDisconnect: () -> Unit,
    onUpdateOfflineFirmwareConfirm: (OfflineFirmwareVersions) -> Unit,
    onUpdateFirmwareConfirm: () -> Unit,
    onNavigateToLocationPermission: () -> Unit,
    onNavigateToEnableLocation: () -> Unit,
    viewModel: DeviceDetailsScreenViewModel = viewModel(factory = factoryProducer.factory()),
) {
    // The permission state is remembered here but only read inside the checkLocationPermission
    // lambda, so each install tap sees the grant status current at that moment.
    val locationPermissionState = rememberPermissionState(permission = Manifest.permission.ACCESS_FINE_LOCATION)
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and each
    // new DeviceDetailsState emission recomposes the content.
    val state by viewModel.deviceDetailsState.collectAsStateWithLifecycle()
    // All ViewModel access stays inside these lambdas; the user-facing onDisconnect is wrapped by
    // disconnectDevice, so both the disconnect item and the DeviceNotAvailable effect run it
    // inside a coroutine.
    DeviceDetailsContent(
        deviceDetailsState = state,
        onUpdateFirmwareConfirm = onUpdateFirmwareConfirm,
        onUpdateOfflineFirmwareConfirm = onUpdateOfflineFirmwareConfirm,
        onDisconnect = { disconnectDevice(viewModel, onDisconnect) },
        onNavigateToLocationPermission = onNavigateToLocationPermission,
        onNavigateToEnableLocation = onNavigateToEnableLocation,
        checkLocationPermission = { isLocationPermissionMissing(viewModel, locationPermissionState) },
        isLocationNeeded = { isLocationRequestNeeded(viewModel) },
    )
}

@Composable
internal fun DeviceDetailsContent(
    deviceDetailsState: DeviceDetailsScreenViewModel.DeviceDetailsState,
    onUpdateFirmwareConfirm: () -> Unit,
    onUpdateOfflineFirmwareConfirm: (OfflineFirmwareVersions) -> Unit,
    onDisconnect: () -> Unit,
    onNavigateToLocationPermission: () -> Unit,
    onNavigateToEnableLocation: () -> Unit,
    checkLocationPermission: () -> Boolean,
    isLocationNeeded: () -> Boolean,
) {
    DeviceManagementLayout(
        stringResource(R.string.ippm_card_reader_device_info),
        Modifier.testTag("DeviceDetailsScreen"),
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    top = scaffoldPadding.calculateTopPadding(),
                    bottom = scaffoldPadding.calculateBottomPadding(),
                ),
        ) {
            // Any state other than the two handled below falls to else and leaves the scrolling
            // column empty.
            when (deviceDetailsState) {
                is DeviceDetailsScreenViewModel.DeviceDetailsState.DeviceAvailable -> {
                    DeviceDetailsWidget(
                        deviceDetails = deviceDetailsState.deviceDetails,
                        onNavigateToLocationPermission = onNavigateToLocationPermission,
                        onDisconnect = onDisconnect,
                        onUpdateFirmwareConfirm = onUpdateFirmwareConfirm,
                        onUpdateOfflineFirmwareConfirm = onUpdateOfflineFirmwareConfirm,
                        onNavigateToEnableLocation = onNavigateToEnableLocation,
                        checkLocationPermission = checkLocationPermission,
                        isLocationNeeded = isLocationNeeded,
                    )
                }

                DeviceDetailsScreenViewModel.DeviceDetailsState.DeviceNotAvailable -> {
                    // This runs as an effect when the branch enters composition, not from a user
                    // action; recompositions while the state stays DeviceNotAvailable do not call
                    // the disconnect callback again.
                    LaunchedEffect(Unit) {
                        onDisconnect()
                    }
                }

                else -> Unit
            }
        }
    }
}

@Composable
private fun DeviceDetailsWidget(
    deviceDetails: DeviceDetails,
    onNavigateToLocationPermission: () -> Unit,
    onDisconnect: () -> Unit,
    onUpdateFirmwareConfirm: () -> Unit,
    onUpdateOfflineFirmwareConfirm: (OfflineFirmwareVersions) -> Unit,
    onNavigateToEnableLocation: () -> Unit,
    checkLocationPermission: () -> Boolean,
    isLocationNeeded: () -> Boolean,
) {
    // Each offline firmware entry is reduced to its version; a click wraps that version in
    // OfflineFirmwareVersions.Firmware before handing it upward.
    OfflineFirmwareUpdates(
        offlineFirmwareVersions = deviceDetails.offlineFirmwares.map { it.version }.toImmutableList(),
        onOfflineUpdateClicked = { version -> onUpdateOfflineFirmwareConfirm(OfflineFirmwareVersions.Firmware(version)) },
    )

    // remember keeps the flag across recompositions of this widget only; it starts false each time
    // the widget re-enters composition.
    val isUpdateDialogVisible = remember { mutableStateOf(false) }
    // Copied into a local val so the is checks below, including the one guarding the dialog, can
    // smart-cast it to Available and read firmwareUpdateMessageRes and count.
    val deviceUpdateStatus = deviceDetails.deviceUpdateStatus

    // The when has no else, so adding a DeviceUpdateStatus subtype means handling it here.
    when (deviceUpdateStatus) {
        is DeviceUpdateStatus.Available -> {
            RemoteFirmwareAvailableDisplay(
                title = stringResource(deviceUpdateStatus.firmwareUpdateMessageRes),
                onClick = {
                    onFirmwareUpdateClicked(
                        checkLocationPermission = checkLocationPermission,
                        onNavigateToLocationPermission = onNavigateToLocationPermission,
                        isLocationNeeded = isLocationNeeded,
                        onNavigateToEnableLocation = onNavigateToEnableLocation,
                        isUpdateDialogVisible = isUpdateDialogVisible,
                    )
                },
            )
        }

        DeviceUpdateStatus.NoUpdates -> Unit
    }

    DevicePropertiesRow(deviceDetails = deviceDetails, onDisconnect = onDisconnect)

    // The Bluetooth settings link, like the disconnect item in DevicePropertiesRow, appears only
    // for Bluetooth connections; Usb and Dock readers show neither.
    if (deviceDetails.connectionType == DeviceConnectionType.Bluetooth) {
        val context = LocalContext.current
        OpenBluetoothSettingsRow {
            openBluetoothSettings(context)
        }
    }

    // Both conditions are required: the flag alone is not enough, because the plural message needs
    // count from Available. If the status drops to NoUpdates while the flag is true, the dialog
    // disappears without the flag being cleared.
    if (isUpdateDialogVisible.value && deviceUpdateStatus is DeviceUpdateStatus.Available) {
        UpdateFirmwareDialog(
            onConfirm = {
                dismissAnd(callback = onUpdateFirmwareConfirm, dialogState = isUpdateDialogVisible)
            },
            onDismiss = {
                dialogDismiss(dialogState = isUpdateDialogVisible)
            },
            dialogMessage = pluralStringResource(
                R.plurals.ippm_card_reader_firmware_dialog_update_message,
                deviceUpdateStatus.count,
                deviceUpdateStatus.count,
            ),
        )
    }
}

@Composable
private fun DevicePropertiesRow(
    deviceDetails: DeviceDetails,
    onDisconnect: () -> Unit,
) {
    Row {
        Column {
            CardDetailsBasicRows(deviceDetails = deviceDetails)
            ConnectedViaDisplay(connectionType = deviceDetails.connectionType)
            CardDetailRow(
                label = stringResource(R.string.ippm_card_reader_device_info_battery),
                testTag = "DeviceDetailsScreen_Battery",
            ) {
                BatteryChargeRow(
                    connectedDeviceChargingStatus = deviceDetails.chargeStatus,
                )
            }
            if (deviceDetails.connectionType == DeviceConnectionType.Bluetooth) {
                Spacer(
                    modifier = Modifier.height(PosMobileDimens.paddingMedium),
                )
                DisconnectItem(
                    onClick = onDisconnect,
                )
            }
        }
    }
}

@Composable
private fun CardDetailsBasicRows(deviceDetails: DeviceDetails) {
    Column {
        CardDetailsRow(
            label = stringResource(R.string.ippm_card_reader_device_info_name),
            testTag = "DeviceDetailsScreen_Name",
            value = deviceDetails.name,
        )
        // model is nullable; the row is skipped for both null and "", whereas name, serial,
        // firmware and system version rows are always drawn.
        if (deviceDetails.model.isNullOrEmpty().not()) {
            CardDetailsRow(
                label = stringResource(R.string.ippm_card_reader_device_info_model),
                testTag = "DeviceDetailsScreen_Model",
                value = deviceDetails.model,
            )
        }
        CardDetailsRow(
            label = stringResource(R.string.ippm_card_reader_device_info_serial_number),
            testTag = "DeviceDetailsScreen_Serial",
            value = deviceDetails.serialNumber,
        )
        CardDetailsRow(
            label = stringResource(R.string.ippm_card_reader_device_info_version_firmware),
            testTag = "DeviceDetailsScreen_FirmwareVersion",
            value = deviceDetails.firmwareVersion,
        )
        CardDetailsRow(
            label = stringResource(R.string.ippm_card_reader_device_info_version_system),
            testTag = "DeviceDetailsScreen_SystemVersion",
            value = deviceDetails.applicationVersion,
        )
        // An empty bluetoothVersion hides the row instead of showing a label with a blank value.
        if (deviceDetails.bluetoothVersion.isNotEmpty()) {
            CardDetailsRow(
                label = stringResource(R.string.ippm_card_reader_device_info_version_bluetooth),
                testTag = "DeviceDetailsScreen_BluetoothVersion",
                value = deviceDetails.bluetoothVersion,
            )
        }
    }
}

/**
 * Two-line label/value pair used for plain text values; unlike CardDetailRow, it takes a string
 * rather than composable content.
 */
@Composable
internal fun CardDetailsRow(
    label: String,
    testTag: String,
    value: String? = null,
) {
    Row {
        Column(
            modifier = Modifier.padding(
                vertical = PosMobileDimens.paddingExtraSmall,
            ),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = PosMobileDimens.paddingMedium)
                    .testTag("${testTag}_Label"),
                text = label,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onBackground,
            )
            // With a null value only the label line is rendered, so no element tagged "_Text"
            // exists for that row.
            value?.let {
                Text(
                    modifier = Modifier
                        .padding(horizontal = PosMobileDimens.paddingMedium)
                        .testTag("${testTag}_Text"),
                    text = value,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.secondary,
                )
            }
        }
    }
}

/**
 * Label line plus a caller-supplied RowScope content line; the label is cut to one line with an
 * ellipsis, and the content row carries the "_Text" test tag.
 */
@Composable
private fun CardDetailRow(
    label: String,
    testTag: String,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    Column(
        modifier = modifier.padding(
            vertical = PosMobileDimens.paddingExtraSmall,
        ),
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = PosMobileDimens.paddingMedium)
                .testTag("${testTag}_Label"),
            text = label,
            style = MaterialTheme.typography.bodyLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Row(
            modifier = Modifier
                .padding(horizontal = PosMobileDimens.paddingMedium)
                .testTag("${testTag}_Text"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}

@Composable
internal fun RemoteFirmwareAvailableDisplay(
    title: String,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(PosMobileDimens.paddingMedium)
            .testTag("FirmwareAvailableDisplayCard"),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(all = PosMobileDimens.paddingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all width left after the spacer and button, so a long
            // title wraps instead of pushing the button off the card.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                text = title,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(
                modifier = Modifier.requiredWidth(PosMobileDimens.paddingMedium),
            )
            Button(
                modifier = Modifier.height(40.dp),
                contentPadding = PaddingValues(horizontal = PosMobileDimens.paddingLarge),
                onClick = onClick,
            ) {
                Text(stringResource(R.string.ippm_card_reader_firmware_install_btn))
            }
        }
    }
}

@Composable
private fun ConnectedViaDisplay(connectionType: DeviceConnectionType) {
    CardDetailRow(
        label = stringResource(R.string.ippm_card_reader_pairing_device_connected_via),
        testTag = "DeviceDetailsScreen_ConnectedVia",
    ) {
        // Neither when expression has an else, so a new DeviceConnectionType value must be added
        // to both the label and the icon mapping.
        val connectionName = when (connectionType) {
            DeviceConnectionType.Bluetooth -> R.string.ippm_card_reader_device_info_connection_bluetooth
            DeviceConnectionType.Usb -> R.string.ippm_card_reader_device_info_connection_usb
            DeviceConnectionType.Dock -> R.string.ippm_card_reader_device_info_connection_dock
        }
        val connectionIconId = when (connectionType) {
            DeviceConnectionType.Bluetooth -> com.adyen.ipp.cardreader.R.drawable.ippm_ic_bluetooth
            // Usb and Dock share the same icon but keep distinct labels above.
            DeviceConnectionType.Usb, DeviceConnectionType.Dock -> com.adyen.ipp.cardreader.R.drawable.ippm_ic_connection_usb
        }
        // weight with fill = false lets the label shrink and ellipsize on narrow screens while the
        // fixed-width icon after it stays visible.
        Text(
            modifier = Modifier.weight(1f, fill = false),
            text = stringResource(connectionName),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.secondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(modifier = Modifier.requiredWidth(PosMobileDimens.paddingTiny))
        Image(
            modifier = Modifier.requiredWidth(PosMobileDimens.paddingMedium),
            painter = painterResource(id = connectionIconId),
            contentDescription = null,
        )
    }
}

@Composable
private fun DisconnectItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Text(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick() })
            .padding(
                all = PosMobileDimens.paddingMedium,
            )
            .testTag("DeviceDetailsScreen_DisconnectButton"),
        text = stringResource(id = R.string.ippm_card_reader_pairing_device_disconnect),
    )
}

@Composable
private fun OpenBluetoothSettingsRow(onClick: () -> Unit) {
    // The first span, in the secondary colour, ends with a newline, so the underlined settings
    // text always starts on its own line.
    val text = buildAnnotatedString {
        withStyle(
            SpanStyle(color = MaterialTheme.colorScheme.secondary),
        ) {
            append(stringResource(R.string.ippm_card_reader_pairing_reader_unpair))
            append("\n")
        }
        withStyle(
            SpanStyle(
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.Underline,
            ),
        ) {
            append(stringResource(R.string.ippm_card_reader_button_open_settings_bluetooth))
        }
    }

    // The whole row is clickable, not just the underlined span, so tapping the explanatory line
    // also opens the settings.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .testTag("DeviceDetailsScreen_OpenBluetoothSettingsButton"),
    ) {
        Text(
            modifier = Modifier.padding(PosMobileDimens.paddingMedium),
            text = text,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
internal fun UpdateFirmwareDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    dialogMessage: String,
) {
    // onDismissRequest shares onDismiss with the Cancel button, so tapping outside or pressing
    // back only hides the dialog and never starts the update.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onConfirm,
            ) {
                Text(stringResource(R.string.ippm_common_button_install))
            }
        },
        modifier = Modifier.testTag("UpdateFirmwareDialog"),
        dismissButton = {
            TextButton(
                onClick = onDismiss,
            ) {
                Text(stringResource(R.string.ippm_common_button_cancel))
            }
        },
        title = {
            Text(stringResource(R.string.ippm_card_reader_firmware_dialog_update_title))
        },
        text = {
            Text(
                modifier = Modifier.testTag("UpdateFirmwareDialog_Message"),
                text = dialogMessage,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.secondary,
            )
        },
    )
}

// Missing location permission or disabled location is handled first; only then is the update dialog shown.
private fun onFirmwareUpdateClicked(
    checkLocationPermission: () -> Boolean,
    onNavigateToLocationPermission: () -> Unit,
    isLocationNeeded: () -> Boolean,
    onNavigateToEnableLocation: () -> Unit,
    isUpdateDialogVisible: MutableState<Boolean>,
) {
    // The permission check takes precedence; when it is true, isLocationNeeded is never called.
    // When isLegacyAndroid is false, both checks return false and the dialog opens directly.
    if (checkLocationPermission()) {
        // The flag is forced to false on the navigation paths so the dialog is not already showing
        // when the user returns to this screen.
        isUpdateDialogVisible.value = false
        onNavigateToLocationPermission()
    } else if (isLocationNeeded()) {
        isUpdateDialogVisible.value = false
        onNavigateToEnableLocation()
    } else {
        isUpdateDialogVisible.value = true
    }
}

private fun disconnectDevice(
    viewModel: DeviceDetailsScreenViewModel,
    onDisconnect: () -> Unit,
) {
    // onDisconnect runs inside viewModelScope on the provider's ioDispatcher, so this function
    // returns before the callback does, and the coroutine is cancelled if the ViewModel is cleared
    // first.
    viewModel.viewModelScope.launch(viewModel.coroutineDispatcherProvider.ioDispatcher) {
        onDisconnect()
    }
}

@OptIn(ExperimentalPermissionsApi::class)
private fun isLocationPermissionMissing(
    viewModel: DeviceDetailsScreenViewModel,
    locationPermissionState: PermissionState,
): Boolean {
    // Returns true only when isLegacyAndroid is true and the fine location permission is not
    // granted; otherwise it is always false.
    return viewModel.isLegacyAndroid && !locationPermissionState.status.isGranted
}

private fun isLocationRequestNeeded(
    viewModel: DeviceDetailsScreenViewModel,
): Boolean {
    // Because && short-circuits, isLocationEnabled is queried only when isLegacyAndroid is true.
    return viewModel.isLegacyAndroid && !viewModel.locationRepository.isLocationEnabled()
}

private fun dialogDismiss(dialogState: MutableState<Boolean>) {
    dialogState.value = false
}

private fun dismissAnd(callback: () -> Unit, dialogState: MutableState<Boolean>) {
    // The flag is cleared before the callback runs, so the dialog is already gone on the next
    // composition even if the callback navigates away.
    dialogState.value = false
    callback()
}

private fun openBluetoothSettings(context: Context) {
    // Starts the system Bluetooth settings screen via the ACTION_BLUETOOTH_SETTINGS intent, using
    // the Context taken from LocalContext in the widget.
    context.startActivity(
        Intent(Settings.ACTION_BLUETOOTH_SETTINGS),
    )
}
