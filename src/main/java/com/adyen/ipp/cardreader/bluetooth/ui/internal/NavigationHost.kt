/*
 * Builds the Compose navigation graph for the card-reader device manager, starting at the
 * known-devices list. Each private NavGraphBuilder extension registers one route pattern and wires
 * its screen's callbacks to the shared NavHostController. Forward moves go through navigateTo,
 * which navigates to a DeviceManagerScreen's route; that route must match one of the patterns
 * registered here, or Navigation throws. Resets use navigateToRoot. The permission and location
 * screens get a "callback" route argument naming the screen that sent them, and navigateToCallback
 * uses it to send the user back there.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.adyen.ipp.api.internal.ui.navigation.navigateToRoot
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.BluetoothPermissionExplainedScreen
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DeviceDetailsScreenViewModel.DeviceDetailsScreenViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DiscoveredDevicesListScreenViewModel.DiscoveredDevicesListScreenViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockDetailsScreen
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockDetailsScreenViewModel.DockDetailsScreenViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockFirmwareManagementViewModel.DockFirmwareManagementViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.KnownDevicesListScreenViewModel.KnownDevicesListScreenViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.LocationDisabledViewModel.LocationDisabledViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.LocationPermissionExplainedScreen
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.discoveredDevicesListScreen
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DeviceDetailsScreen
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockFirmwareManagementScreen
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.KnownDevicesListScreen
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.LocationDisabledScreen
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware.FirmwareManagementScreen
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware.FirmwareManagementViewModel.FirmwareManagementViewModelFactoryProducer

@Composable
internal fun NavigationHost(
    deviceDetailsFactoryProducer: DeviceDetailsScreenViewModelFactoryProducer,
    discoveredFactoryProducer: DiscoveredDevicesListScreenViewModelFactoryProducer,
    dockDetailsFactoryProducer: DockDetailsScreenViewModelFactoryProducer,
    dockFirmwareFactoryProducer: DockFirmwareManagementViewModelFactoryProducer,
    knownDevicesFactoryProducer: KnownDevicesListScreenViewModelFactoryProducer,
    locationDisabledFactoryProducer: LocationDisabledViewModelFactoryProducer,
    firmwareManagementFactoryProducer: FirmwareManagementViewModelFactoryProducer,
) {
    // Remembered so the same controller and back stack survive recomposition; every destination
    // below shares this one instance.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = "devices/known",
        modifier = Modifier.semantics {
            // Exposes Compose test tags as Android resource ids, so UI automation outside Compose
            // can find elements.
            testTagsAsResourceId = true
        },
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        // The start destination "devices/known" resolves only because this call registers that
        // exact route.
        knownDevicesComposable(navController, knownDevicesFactoryProducer)
        bluetoothPermissionsComposable(navController)
        deviceDetailsComposable(navController, deviceDetailsFactoryProducer)
        dockDetailsComposable(navController, dockDetailsFactoryProducer)
        discoveredDevicesListComposable(
            navController,
            discoveredFactoryProducer
        )
        // Both firmware routes build the same screen from the same factory producer; they differ
        // only in route and arguments.
        firmwareUpdateComposable(navController, firmwareManagementFactoryProducer)
        offlineFirmwareUpdateComposable(navController, firmwareManagementFactoryProducer)
        dockFirmwareUpdateComposable(navController, dockFirmwareFactoryProducer)
        locationPermissionsComposable(navController)
        locationDisabledComposable(navController, locationDisabledFactoryProducer)
    }
}

/**
 * Registers the pattern "locationEnabled?callback=…" for the location-disabled screen. The first
 * action returns to the callback route; the second drops the stack back to the known-devices list.
 */
private fun NavGraphBuilder.locationDisabledComposable(
    navController: NavHostController,
    locationDisabledFactoryProducer: LocationDisabledViewModelFactoryProducer,
) {
    composable(
        "locationEnabled?callback={callback}",
        arguments = listOf(
            navArgument("callback") {
                type = NavType.StringType
            }
        )
    ) { entry ->
        LocationDisabledScreen(
            locationDisabledFactoryProducer,
            { navigateToCallback(entry, navController) },
            { navController.navigateToRoot(DeviceManagerScreen.KnownDevicesList) }
        )
    }
}

/**
 * Declares firmware and application as string arguments in the route pattern. The builder ignores
 * the back stack entry, so FirmwareManagementScreen gets only the factory producer and controller.
 */
private fun NavGraphBuilder.offlineFirmwareUpdateComposable(
    navController: NavHostController,
    firmwareManagementFactoryProducer: FirmwareManagementViewModelFactoryProducer,
) {
    composable(
        "devices/current/offlineUpdate?firmware={firmware},application={application}",
        arguments = listOf(
            navArgument("firmware") {
                type = NavType.StringType
            },
            navArgument("application") {
                type = NavType.StringType
            }
        )
    ) { _ ->
        FirmwareManagementScreen(
            firmwareManagementFactoryProducer,
            navController
        )
    }
}

/**
 * Location permission explanation; same callback contract as the location-disabled route: continue
 * to the caller, or reset to the known list.
 */
private fun NavGraphBuilder.locationPermissionsComposable(
    navController: NavHostController,
) {
    composable(
        "locationPermission?callback={callback}",
        arguments = listOf(
            navArgument("callback") {
                type = NavType.StringType
            }
        ),
    ) { entry ->
        LocationPermissionExplainedScreen(
            { navigateToCallback(entry, navController) },
            { navController.navigateToRoot(DeviceManagerScreen.KnownDevicesList) }
        )
    }
}

/**
 * Dock firmware screen. It receives the controller itself and handles its own navigation.
 */
private fun NavGraphBuilder.dockFirmwareUpdateComposable(
    navController: NavHostController,
    dockFirmwareFactoryProducer: DockFirmwareManagementViewModelFactoryProducer,
) {
    composable("devices/dock/update") {
        DockFirmwareManagementScreen(
            dockFirmwareFactoryProducer,
            navController
        )
    }
}

/**
 * Reached from device details via DeviceManagerScreen.FirmwareUpdate, with no arguments.
 */
private fun NavGraphBuilder.firmwareUpdateComposable(
    navController: NavHostController,
    firmwareManagementFactoryProducer: FirmwareManagementViewModelFactoryProducer,
) {
    composable("devices/current/update") {
        FirmwareManagementScreen(firmwareManagementFactoryProducer, navController)
    }
}

/**
 * Discovered-devices list. Two of the five callbacks reset to the known list. The location
 * permission and location-enabled callbacks pass DiscoveredDevicesList as the caller, so those
 * screens come back here. The Bluetooth permission callback builds BluetoothPermissionExplained
 * with no argument.
 */
private fun NavGraphBuilder.discoveredDevicesListComposable(
    navController: NavHostController,
    discoveredFactoryProducer: DiscoveredDevicesListScreenViewModelFactoryProducer,
) {
    composable("devices/discovered") {
        discoveredDevicesListScreen(
            discoveredFactoryProducer,
            { navController.navigateToRoot(DeviceManagerScreen.KnownDevicesList) },
            {
                navController.navigateTo(
                    DeviceManagerScreen.LocationPermissionExplained(DeviceManagerScreen.DiscoveredDevicesList)
                )
            },
            { navController.navigateTo(DeviceManagerScreen.BluetoothPermissionExplained()) },
            {
                navController.navigateTo(
                    DeviceManagerScreen.LocationEnabled(DeviceManagerScreen.DiscoveredDevicesList)
                )
            },
            { navController.navigateToRoot(DeviceManagerScreen.KnownDevicesList) },
        )
    }
}

/**
 * Dock details: one action opens dock firmware update, the other pops back one entry with
 * navigateUp.
 */
private fun NavGraphBuilder.dockDetailsComposable(
    navController: NavHostController,
    dockDetailsFactoryProducer: DockDetailsScreenViewModelFactoryProducer,
) {
    composable(
        "devices/dock/details"
    ) {
        DockDetailsScreen(
            dockDetailsFactoryProducer,
            { navController.navigateTo(DeviceManagerScreen.DockFirmwareUpdate) },
            { navController.navigateUp() }
        )
    }
}

/**
 * Device details. Its location callbacks name DeviceDetails as the caller, so a finished
 * permission or location flow returns to this screen rather than to the discovered list.
 */
private fun NavGraphBuilder.deviceDetailsComposable(
    navController: NavHostController,
    deviceDetailsFactoryProducer: DeviceDetailsScreenViewModelFactoryProducer,
) {
    composable(
        "devices/current/details"
    ) {
        DeviceDetailsScreen(
            deviceDetailsFactoryProducer,
            { navController.navigateUp() },
            { offlineFirmwareVersions ->
                val applicationVersion = offlineFirmwareVersions.applicationVersion ?: ""
                // Missing versions become empty strings, so OfflineFirmwareUpdate always gets two
                // non-null values.
                val firmwareVersion = offlineFirmwareVersions.firmwareVersion ?: ""
                navController.navigateTo(
                    DeviceManagerScreen.OfflineFirmwareUpdate(firmwareVersion, applicationVersion)
                )
            },
            { navController.navigateTo(DeviceManagerScreen.FirmwareUpdate) },
            {
                navController.navigateTo(
                    DeviceManagerScreen.LocationPermissionExplained(DeviceManagerScreen.DeviceDetails)
                )
            },
            {
                navController.navigateTo(
                    DeviceManagerScreen.LocationEnabled(DeviceManagerScreen.DeviceDetails)
                )
            }
        )
    }
}

/**
 * Bluetooth permission explanation, with the same callback handling as the location permission
 * route.
 */
private fun NavGraphBuilder.bluetoothPermissionsComposable(
    navController: NavHostController,
) {
    composable(
        "bluetoothPermission?callback={callback}",
        arguments = listOf(
            navArgument("callback") {
                type = NavType.StringType
            }
        ),
    ) { entry ->
        BluetoothPermissionExplainedScreen(
            { navigateToCallback(entry, navController) },
            { navController.navigateToRoot(DeviceManagerScreen.KnownDevicesList) }
        )
    }
}

/**
 * Root screen. Its three callbacks push device details, dock details or the discovered list on top
 * of it.
 */
private fun NavGraphBuilder.knownDevicesComposable(
    navController: NavHostController,
    knownDevicesFactoryProducer: KnownDevicesListScreenViewModelFactoryProducer,
) {
    composable(
        "devices/known"
    ) {
        KnownDevicesListScreen(
            knownDevicesFactoryProducer,
            { navController.navigateTo(DeviceManagerScreen.DeviceDetails) },
            { navController.navigateTo(DeviceManagerScreen.DockDetails) },
            { navController.navigateTo(DeviceManagerScreen.DiscoveredDevicesList) }
        )
    }
}

/**
 * Navigates with default options, so the screen is pushed on top of the current stack without
 * popping anything.
 */
internal fun NavHostController.navigateTo(screen: DeviceManagerScreen) {
    navigate(screen.route)
}

// Goes to the route passed in the "callback" argument, popping up to and including that route first.
private fun navigateToCallback(backstackEntry: NavBackStackEntry, navController: NavHostController) {
    // If the entry has no arguments or no callback value, nothing happens and the current screen
    // stays.
    val callback = backstackEntry.arguments?.getString("callback")
    if (callback != null) {
        navController.navigate(callback) {
            // Popping inclusive of the callback route removes the old copy of that screen and
            // everything above it, including this permission screen, before a fresh copy is
            // pushed. For example, with callback "devices/discovered" and the stack known →
            // discovered → permission, the result is known → discovered, not a second discovered
            // entry. If the route is not on the stack, nothing is popped.
            popUpTo(callback) {
                inclusive = true
            }
        }
    }
}
