/*
 * Hosts the device management screens in their own activity, drawing them with Compose inside
 * PosMobileTheme. Seven view model factory producers are resolved by type from
 * CardReaderContainer, searching downwards, and all are handed to NavigationHost. onCreate
 * initializes AppContainer with this activity before setting content, and the delegated producers
 * are only read inside that content, so every read comes after the initialization call.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.adyen.ipp.api.internal.ui.helpers.enableEdgeToEdgeMode
import com.adyen.ipp.api.internal.ui.theme.PosMobileTheme
import com.adyen.ipp.cardreader.api.di.CardReaderContainer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DeviceDetailsScreenViewModel.DeviceDetailsScreenViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DiscoveredDevicesListScreenViewModel.DiscoveredDevicesListScreenViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockDetailsScreenViewModel.DockDetailsScreenViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockFirmwareManagementViewModel.DockFirmwareManagementViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.KnownDevicesListScreenViewModel.KnownDevicesListScreenViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.LocationDisabledViewModel.LocationDisabledViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware.FirmwareManagementViewModel.FirmwareManagementViewModelFactoryProducer
import com.adyen.ipp.core.android.ipc.ProcessEntryPoint
import com.adyen.ipp.core.android.ipc.ProcessEntryPointInitializer
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.propertyDelegateProvider
import com.adyen.ipp.core.di.container.AppContainer

/**
 * The entry point for internal activity to manage connection to devices
 */
internal class DeviceManagementInternalActivity : ComponentActivity(), ProcessEntryPoint {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block runs
     * before any of the property delegates below are created.
     */
    init {
        // The bare reference to the ProcessEntryPointInitializer object triggers its
        // initialization on first use; the resulting value is discarded.
        ProcessEntryPointInitializer
    }

    // View Model
    private val detailsFactoryProducer: DeviceDetailsScreenViewModelFactoryProducer by propertyDelegateProvider(
        container = CardReaderContainer,
        klass = DeviceDetailsScreenViewModelFactoryProducer::class,
        name = "",
        direction = Container.Direction.Downwards,
    )
    /**
     * This is resolved the same way as the producer above: a lookup by class in
     * CardReaderContainer going downwards. Only the requested type differs.
     */
    private val discoveredFactoryProducer: DiscoveredDevicesListScreenViewModelFactoryProducer by propertyDelegateProvider(
        container = CardReaderContainer,
        klass = DiscoveredDevicesListScreenViewModelFactoryProducer::class,
        name = "",
        direction = Container.Direction.Downwards,
    )
    /**
     * This producer is for the dock details screen and is passed to NavigationHost as
     * dockDetailsFactoryProducer.
     */
    private val dockDetailsFactoryProducer: DockDetailsScreenViewModelFactoryProducer by propertyDelegateProvider(
        container = CardReaderContainer,
        klass = DockDetailsScreenViewModelFactoryProducer::class,
        name = "",
        direction = Container.Direction.Downwards,
    )
    /**
     * This producer is separate from the firmware management producer further down; the dock
     * variant goes to NavigationHost as dockFirmwareFactoryProducer.
     */
    private val dockFirmwareFactoryProducer: DockFirmwareManagementViewModelFactoryProducer by propertyDelegateProvider(
        container = CardReaderContainer,
        klass = DockFirmwareManagementViewModelFactoryProducer::class,
        name = "",
        direction = Container.Direction.Downwards,
    )
    /**
     * This producer is passed to NavigationHost as knownDevicesFactoryProducer.
     */
    private val knownDevicesFactoryProducer: KnownDevicesListScreenViewModelFactoryProducer by propertyDelegateProvider(
        container = CardReaderContainer,
        klass = KnownDevicesListScreenViewModelFactoryProducer::class,
        name = "",
        direction = Container.Direction.Downwards,
    )
    /**
     * This producer is passed to NavigationHost as locationDisabledFactoryProducer.
     */
    private val locationDisabledFactoryProducer: LocationDisabledViewModelFactoryProducer by propertyDelegateProvider(
        container = CardReaderContainer,
        klass = LocationDisabledViewModelFactoryProducer::class,
        name = "",
        direction = Container.Direction.Downwards,
    )
    /**
     * This producer comes from the firmware subpackage but is resolved from the same container and
     * in the same direction as the others.
     */
    private val firmwareManagementFactoryProducer: FirmwareManagementViewModelFactoryProducer by propertyDelegateProvider(
        container = CardReaderContainer,
        klass = FirmwareManagementViewModelFactoryProducer::class,
        name = "",
        direction = Container.Direction.Downwards,
    )

    /**
     * The order matters here: AppContainer is initialized and edge-to-edge mode is enabled before
     * super.onCreate, and the content is set only after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity itself is passed to AppContainer. This call repeats on every onCreate,
        // including when the activity is recreated after a configuration change.
        AppContainer.initialize(this)
        enableEdgeToEdgeMode()
        super.onCreate(savedInstanceState)
        // The lambda runs during composition, which is where the delegated producers are first
        // read, so their container lookups happen after AppContainer.initialize.
        setContent {
            PosMobileTheme {
                // NavigationHost receives all seven producers at once, whichever screen is shown
                // first, so each of them is resolved as soon as this call is composed.
                NavigationHost(
                    deviceDetailsFactoryProducer = detailsFactoryProducer,
                    discoveredFactoryProducer = discoveredFactoryProducer,
                    dockDetailsFactoryProducer = dockDetailsFactoryProducer,
                    dockFirmwareFactoryProducer = dockFirmwareFactoryProducer,
                    knownDevicesFactoryProducer = knownDevicesFactoryProducer,
                    locationDisabledFactoryProducer = locationDisabledFactoryProducer,
                    firmwareManagementFactoryProducer = firmwareManagementFactoryProducer,
                )
            }
        }
    }
}
