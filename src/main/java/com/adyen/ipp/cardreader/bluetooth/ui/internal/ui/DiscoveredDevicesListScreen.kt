/*
 * Shows the list of discovered Bluetooth card readers and the pairing flow, once the needed
 * permissions and location settings are in place. The public entry point gets its view model from
 * the supplied factory. It sends everything through prerequisiteHandler, which either renders the
 * content or fires one of the navigation callbacks. The content collects the pairing, device and
 * Bluetooth-enabled flows and picks a layout from the pairing state. Discovery is started on
 * ON_START and stopped on ON_STOP only while the state is None. A Bluetooth-enabled value of false
 * is reported through onBluetoothDisabled.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.adyen.ipp.api.internal.ui.theme.PosMobileColors
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DiscoveredDevicesListScreenViewModel.DiscoveredDevicesState
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DiscoveredDevicesListScreenViewModel.DiscoveredDevicesState.Loaded
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.DeviceItem
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.DeviceManagementLayout
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.PairNewDeviceLayout
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.PairingResultLayout
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.ScreenDescriptionWidget
import com.adyen.ipp.cardreader.utils.PermissionsHelper
import com.adyen.ipp.core.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.collections.immutable.ImmutableList

@Composable
@Suppress("LongParameterList")
internal fun discoveredDevicesListScreen(
    factoryProducer: DiscoveredDevicesListScreenViewModel.DiscoveredDevicesListScreenViewModelFactoryProducer,
    onPairingResultClick: () -> Unit,
    onNavigateToLocationPermissionsScreen: () -> Unit,
    onNavigateToBluetoothPermissionsScreen: () -> Unit,
    onNavigateToLocationDisabledScreen: () -> Unit,
    onBluetoothDisabled: () -> Unit,
    model: DiscoveredDevicesListScreenViewModel =
        viewModel(factory = factoryProducer.factory())
) {
    // The location check is a plain call rather than a collected flow, so it is re-read only when
    // this function recomposes. Switching location off while the list is showing does not by
    // itself re-run this check.
    prerequisiteHandler(
        model.locationChecker.isLocationEnabled(),
        model.locationRequired,
        onNavigateToLocationPermissionsScreen,
        onNavigateToLocationDisabledScreen,
        onNavigateToBluetoothPermissionsScreen,
    ) {
        discoveredDevicesListScreenContent(
            model,
            onPairingResultClick,
            onBluetoothDisabled
        )
    }
}

@Composable
private fun discoveredDevicesListScreenContent(
    model: DiscoveredDevicesListScreenViewModel,
    onPairingResultClick: () -> Unit,
    onBluetoothDisabled: () -> Unit
) {
    val pairingState = model.pairingStateFlow.collectAsStateWithLifecycle().value
    val devicesState = model.devicesStateFlow.collectAsStateWithLifecycle().value
    // Each callback is wrapped in remember(model), so the same instance is reused across
    // recompositions and rebuilt only when a different model is passed. The lifecycle effects
    // below therefore receive stable handlers.
    pairingStateContent(
        pairingState,
        devicesState,
        remember(model) { PairDeviceFunction(model) },
        remember(model) { startDiscovery(model) },
        remember(model) { stopDiscovery(model) },
        onPairingResultClick,
        remember(model) { retryPairing(model) },
    )
    val bluetoothEnabledFlowState = model.bluetoothEnabledFlow.collectAsStateWithLifecycle()
    val bluetoothEnabledState = bluetoothEnabledFlowState.value
    // Keyed on the collected value, so the effect restarts on every change of the Bluetooth state.
    // Only a value equal to false calls onBluetoothDisabled; a true value does nothing.
    LaunchedEffect(bluetoothEnabledState) {
        if (bluetoothEnabledFlowState.value == false) {
            onBluetoothDisabled()
        }
    }
}

@Composable
private fun pairingStateContent(
    pairingState: PairingState,
    devicesState: DiscoveredDevicesState,
    onDeviceClick: (Device) -> Unit,
    onStartDiscovery: () -> Unit,
    onStopDiscovery: () -> Unit,
    onPairingSuccessClick: () -> Unit,
    onPairingFailureClick: () -> Unit
) {
    Column(modifier = Modifier.testTag("DiscoveredDevicesScreen_List")) {
        when (pairingState) {
            // The two lifecycle effects exist only in this branch, so leaving None removes them
            // and no further start or stop events reach the model. When the branch is composed
            // while the owner is already started, the lifecycle replays ON_START to the new
            // observer. Returning to None from a result layout therefore starts discovery again.
            PairingState.None -> {
                discoveredDevicesScreen(devicesState, onDeviceClick)
                LifecycleEventEffect(
                    Lifecycle.Event.ON_START,
                    onEvent = onStartDiscovery
                )
                LifecycleEventEffect(
                    Lifecycle.Event.ON_STOP,
                    onEvent = onStopDiscovery
                )
            }

            // No discovery handlers are registered here, so a stop of the host during pairing does
            // not call onStopDiscovery.
            PairingState.Pairing -> {
                PairNewDeviceLayout()
            }

            PairingState.PairingSuccess -> {
                PairingResultLayout(true, onPairingSuccessClick)
            }

            // The failure layout gets the retry handler while the success layout gets
            // onPairingResultClick. Swapping them changes which action each button triggers.
            PairingState.PairingFailure -> {
                PairingResultLayout(false, onPairingFailureClick)
            }
        }
    }
}

@Composable
private fun discoveredDevicesList(
    state: DiscoveredDevicesState,
    onDeviceClick: (Device) -> Unit
) {
    Column(modifier = Modifier.testTag("DiscoveredDevicesScreen_List")) {
        when (state) {
            DiscoveredDevicesState.Loading -> {
                discoveredDevicesProgress()
            }

            is Loaded -> {
                discoveredDevicesLazyColumn(state.devices, onDeviceClick)
            }
        }
    }
}

@Composable
private fun discoveredDevicesProgress() {
    // The Box fills the space with TopStart alignment, but the indicator's own align(Center)
    // overrides it, so the spinner sits in the middle.
    Box(
        modifier =
        Modifier
            .fillMaxSize()
            .testTag("DiscoveredDevicesScreen_List_Progress"),
        contentAlignment = Alignment.TopStart
    ) {
        CircularProgressIndicator(
            modifier =
            Modifier
                .align(Alignment.Center)
                .size(PosMobileDimens.circularIndicatorSize),
            color = PosMobileColors.progressSecondary,
            strokeWidth = PosMobileDimens.circularIndicatorStrokeWidth
        )
    }
}

@Composable
private fun discoveredDevicesLazyColumn(
    list: ImmutableList<Device>,
    onDeviceClick: (Device) -> Unit
) {
    val listState: LazyListState = rememberLazyListState()
    LazyColumn(
        state = listState,
        verticalArrangement =
        Arrangement.spacedBy(PosMobileDimens.paddingExtraSmall),
    ) {
        addDeviceItems(list, onDeviceClick, this@LazyColumn)
    }
    // Keyed on Unit, this runs once when the list enters composition and jumps to the top. Later
    // changes to the device list do not scroll it again.
    LaunchedEffect(Unit) {
        listState.scrollToItem(0)
    }
}

private fun addDeviceItems(
    list: ImmutableList<Device>,
    onDeviceClick: (Device) -> Unit,
    lazyListScope: LazyListScope
) {
    // An empty item with a fixed key is placed above every device. LazyColumn keeps its position
    // anchored to the first visible item's key. With this item first, devices inserted at the head
    // of the list appear above the viewport edge instead of pushing the view to follow the old
    // first device.
    lazyListScope.item(key = "first") {}
    // Keys must be unique across the whole list, including "first". LazyColumn rejects a duplicate
    // key, so two devices with the same id, or a device whose id equals "first", would fail at
    // layout time.
    lazyListScope.items(list, key = { it.id }, contentType = { null }) { device ->
        DeviceItem(
            device = device,
            onDeviceSelected = { onDeviceClick(device) },
            testTagPrefix = "DiscoveredDevicesScreen_List"
        )
    }
}

/**
 * If location is required, the fine-location permission is checked first, then the enabled flag.
 * For example, permission granted and enabled false leads to the location-disabled screen.
 * Otherwise only the Bluetooth permissions are checked, and a null requiredPermissions list is
 * treated as empty. Each navigation uses LaunchedEffect(Unit), so it fires once when its branch is
 * entered rather than on every recomposition.
 */
@Composable
@OptIn(ExperimentalPermissionsApi::class)
private fun prerequisiteHandler(
    enabled: Boolean,
    locationRequired: Boolean,
    onNavigateToLocationPermissionsScreen: () -> Unit,
    onNavigateToLocationDisabledScreen: () -> Unit,
    onNavigateToBluetoothPermissionsScreen: () -> Unit,
    content: @Composable () -> Unit
) {
    val locationPermission = rememberPermissionState(ACCESS_FINE_LOCATION)
    val bluetoothPermission = rememberMultiplePermissionsState(PermissionsHelper.requiredPermissions.orEmpty())

    if (locationRequired) {
        if (!locationPermission.status.isGranted) {
            LaunchedEffect(Unit) { onNavigateToLocationPermissionsScreen() }
        } else {
            if (enabled) {
                content()
            } else {
                LaunchedEffect(Unit) { onNavigateToLocationDisabledScreen() }
            }
        }
    } else {
        if (!bluetoothPermission.allPermissionsGranted) {
            LaunchedEffect(Unit) { onNavigateToBluetoothPermissionsScreen() }
        } else {
            content()
        }
    }
}

@Composable
private fun discoveredDevicesScreen(
    state: DiscoveredDevicesState,
    onDeviceClick: (Device) -> Unit
) {
    // Only the top and bottom scaffold insets are applied. Horizontal insets from the scaffold are
    // left to the children.
    DeviceManagementLayout(
        title = stringResource(id = R.string.ippm_card_reader_pairing_reader_pair),
        modifier = Modifier.testTag("DiscoveredDevicesScreen")
    ) { scaffoldPadding ->
        Column(
            modifier =
            Modifier.padding(
                top = scaffoldPadding.calculateTopPadding(),
                bottom = scaffoldPadding.calculateBottomPadding()
            )
        ) {
            ScreenDescriptionWidget(
                stringResource(id = R.string.ippm_card_reader_pairing_reader_select_serial_number)
            )
            discoveredDevicesList(state, onDeviceClick)
        }
    }
}
