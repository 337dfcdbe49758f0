// Stand-in for the part of the SDK's native core (ipp_pcr) that fills the card-reader container. The
// first-commit CardReaderInternalContainer takes its parents, its providers and its `instance` from
// native code; the host's stand-in of the native core (stubs/host/stubs/NativeCore.java) answers
// those members and registers this graph on the container once it exists. The graph is built from
// the SDK's own plain classes, so that DeviceManagerService and the device management screens run
// through the SDK code: the device manager is DeviceManagerRemote over CardReaderManagerImpl and
// DockManagerImpl, with the connection manager, devices repository, firmware orchestrators and device
// preparation they take. What only the native core would give them comes from NativeCoreServices.
package stubs

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.location.LocationManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.adyen.ipp.api.internal.configuration.ConfigurationHandler
import com.adyen.ipp.api.internal.configuration.data.api.SoftPosConfigApi
import com.adyen.ipp.api.internal.payment.data.api.CheckoutPosApi
import com.adyen.ipp.cardreader.api.device.DeviceManager
import com.adyen.ipp.cardreader.api.device.dock.DockPinPadId
import com.adyen.ipp.cardreader.api.di.CardReaderContainer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DeviceDetailsScreenViewModel
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DeviceDetailsScreenViewModel.DeviceDetailsScreenViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DiscoveredDevicesListScreenViewModel
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DiscoveredDevicesListScreenViewModel.DiscoveredDevicesListScreenViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockDetailsScreenViewModel
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockDetailsScreenViewModel.DockDetailsScreenViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockFirmwareManagementViewModel
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockFirmwareManagementViewModel.DockFirmwareManagementViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.KnownDevicesBluetoothConnectivityState
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.KnownDevicesBluetoothConnectivityStateImpl
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.KnownDevicesListScreenViewModel
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.KnownDevicesListScreenViewModel.KnownDevicesListScreenViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.LocationDisabledViewModel
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.LocationDisabledViewModel.LocationDisabledViewModelFactoryProducer
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware.FirmwareManagementViewModel
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware.FirmwareManagementViewModel.FirmwareManagementViewModelFactoryProducer
import com.adyen.ipp.cardreader.crypto.NYCPinCryptoHelper
import com.adyen.ipp.cardreader.device.CardReaderConnectionManager
import com.adyen.ipp.cardreader.device.CardReaderConnectionManagerImpl
import com.adyen.ipp.cardreader.device.CardReaderManagerImpl
import com.adyen.ipp.cardreader.device.DeviceManagerRemote
import com.adyen.ipp.cardreader.device.DeviceManagerService
import com.adyen.ipp.cardreader.device.DevicesRepository
import com.adyen.ipp.cardreader.device.DevicesRepositoryImpl
import com.adyen.ipp.cardreader.device.DockManagerImpl
import com.adyen.ipp.cardreader.device.LoggingDeviceManager
import com.adyen.ipp.cardreader.device.bluetooth.Bluetooth
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothDeviceScanner
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothDeviceScannerImpl
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothImpl
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothPairingManager
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothPermissionManager
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothPermissionManagerImpl
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothSystemInterface
import com.adyen.ipp.cardreader.device.bluetooth.DefaultBluetoothPairingManager
import com.adyen.ipp.cardreader.device.bluetooth.ImplBluetoothSystemInterface
import com.adyen.ipp.cardreader.device.bluetooth.LocationRepository
import com.adyen.ipp.cardreader.device.connector.BluetoothCardReaderConnector
import com.adyen.ipp.cardreader.device.connector.CardReaderConnector
import com.adyen.ipp.cardreader.device.connector.ConnectionIdManager
import com.adyen.ipp.cardreader.device.connector.DefaultConnectionIdManager
import com.adyen.ipp.cardreader.device.connector.DockCardReaderConnector
import com.adyen.ipp.cardreader.device.connector.UsbCardReaderConnector
import com.adyen.ipp.cardreader.device.dock.DockConnectionManager
import com.adyen.ipp.cardreader.device.dock.DockConnectionManagerImpl
import com.adyen.ipp.cardreader.device.dock.NYC1DockFactory
import com.adyen.ipp.cardreader.device.dock.NYC1DockImpl
import com.adyen.ipp.cardreader.device.firmware.ApplyDeviceFirmwaresUseCase
import com.adyen.ipp.cardreader.device.firmware.ApplyDeviceFirmwaresUseCaseImpl
import com.adyen.ipp.cardreader.device.firmware.CheckFirmwareVersionsAfterUpdateCallbackFactory
import com.adyen.ipp.cardreader.device.firmware.CheckFirmwareVersionsAfterUpdateCallbackFactoryImpl
import com.adyen.ipp.cardreader.device.firmware.CreateFirmwareUpdateAnalyticsPayloadUseCaseImpl
import com.adyen.ipp.cardreader.device.firmware.DeviceFirmwareUpdateOrchestrator
import com.adyen.ipp.cardreader.device.firmware.DeviceFirmwareUpdateOrchestratorProvider
import com.adyen.ipp.cardreader.device.firmware.DeviceFirmwareUpdateOrchestratorProviderImpl
import com.adyen.ipp.cardreader.device.firmware.DockFirmwareManager
import com.adyen.ipp.cardreader.device.firmware.DockFirmwareManagerImpl
import com.adyen.ipp.cardreader.device.firmware.DockFirmwareVerifyUseCaseImpl
import com.adyen.ipp.cardreader.device.firmware.FirmwareFileRepository
import com.adyen.ipp.cardreader.device.firmware.FirmwareFileRepositoryImpl
import com.adyen.ipp.cardreader.device.firmware.GetFirmwareListUseCaseImpl
import com.adyen.ipp.cardreader.device.firmware.GetFirmwareUpdateDataUseCaseImpl
import com.adyen.ipp.cardreader.device.firmware.OnlineDeviceFirmwareUpdateOrchestrator
import com.adyen.ipp.cardreader.device.firmware.ReconnectAndApplyBluetoothUseCase
import com.adyen.ipp.cardreader.device.firmware.ReconnectAndApplyBluetoothUseCaseImpl
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReaderFactory
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReaderFactoryImpl
import com.adyen.ipp.cardreader.device.mirivo.firmware.BluetoothFirmwareUpdater
import com.adyen.ipp.cardreader.device.mirivo.firmware.FirmwareRepository
import com.adyen.ipp.cardreader.device.mirivo.firmware.FirmwareRepositoryImpl
import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.BluetoothUpdateUseCase
import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.ConnectToLastConnectedDeviceUseCaseImpl
import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.DockFirmwareUpdateUseCaseImpl
import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.FirmwareDownloadUseCase
import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.FirmwareDownloadUseCaseImpl
import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.FirmwareUpdateUseCaseImpl
import com.adyen.ipp.cardreader.device.prepare.DevicePreparationManager
import com.adyen.ipp.cardreader.device.prepare.DevicePreparationManagerImpl
import com.adyen.ipp.cardreader.device.usb.UsbSystemInterface
import com.adyen.ipp.cardreader.device.usb.UsbSystemInterfaceImpl
import com.adyen.ipp.cardreader.domain.CardReaderCheckDeviceSecurityUseCaseImpl
import com.adyen.ipp.cardreader.domain.CardReaderEnsureConfigurationKeyUseCase
import com.adyen.ipp.cardreader.domain.CardReaderUpdateConfigurationUseCaseImpl
import com.adyen.ipp.cardreader.domain.DefaultCardReaderEnsureConfigurationKeyUseCase
import com.adyen.ipp.cardreader.domain.DefaultCardReaderGetConfigurationLegacyUseCase
import com.adyen.ipp.cardreader.domain.DefaultCardReaderGetConfigurationOrchestrator
import com.adyen.ipp.cardreader.domain.DefaultCardReaderGetConfigurationUseCase
import com.adyen.ipp.cardreader.domain.DefaultResolveCardReaderUseCase
import com.adyen.ipp.cardreader.domain.PrepareDeviceForTransactionUseCaseImpl
import com.adyen.ipp.cardreader.domain.ResolveCardReaderUseCase
import com.adyen.ipp.cardreader.logging.ParameterizedCardReaderLogger
import com.adyen.ipp.cardreader.logging.ParameterizedCardReaderLoggerImpl
import com.adyen.ipp.cardreader.logging.ParameterizedConnectionLifecycleLogger
import com.adyen.ipp.cardreader.logging.ParameterizedConnectionLifecycleLoggerImpl
import com.adyen.ipp.cardreader.scrp.data.EnablementTokenRepositoryImpl
import com.adyen.ipp.cardreader.scrp.domain.RefreshEnablementTokenUseCaseImpl
import com.adyen.ipp.cardreader.scrp.mutualauth.DeviceMutualAuthCheckerImpl
import com.adyen.ipp.cardreader.scrp.mutualauth.DeviceMutualAuthUseCaseImpl
import com.adyen.ipp.common.ConfigurationHandlerImpl
import com.adyen.ipp.common.KtorCheckoutPosApi
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.ProviderScope
import com.adyen.ipp.core.di.SingletonProvider
import com.adyen.ipp.core.di.provide
import com.adyen.ipp.core.di.provideApplicationContext
import com.adyen.ipp.core.di.provideApplicationScope
import com.adyen.ipp.core.di.provideNullable
import com.adyen.ipp.networking.DeviceConfigKeyRepository
import com.adyen.ipp.networking.api.ModeOfOperationRepository
import com.adyen.ipp.networking.api.authentication.local.SdkInfoProvider
import com.adyen.ipp.networking.api.authentication.scrp.MutualAuthCertificateInfoRepository
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import com.adyen.ipp.networking.api.data.local.datasource.SharedPreferencesLocalDataSource
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper
import com.goodix.ble.gr.lib.dfu.v2.fastdfu.FastDfu

private inline fun <reified T : Any> Container.singleton(noinline block: ProviderScope.() -> T) = provideNamedSingleton("", block)

private inline fun <reified T : Any> Container.provideNamedSingleton(name: String, noinline block: ProviderScope.() -> T) {
    val scope = ProviderScope(this)
    putProvider(T::class, name, SingletonProvider { scope.block() })
}

/** Registers the card-reader graph on [container], the first-commit CardReaderInternalContainer. */
fun registerCardReaderGraph(container: Container) = with(container) {
    singleton { LocationRepository(provideApplicationContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager) }

    singleton<BluetoothPermissionManager> { BluetoothPermissionManagerImpl(provideApplicationContext()) }

    singleton<BluetoothSystemInterface> {
        val context = provideApplicationContext()
        ImplBluetoothSystemInterface(context.packageManager, context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager, provide())
    }

    singleton<BluetoothDeviceScanner> {
        val context = provideApplicationContext()
        BluetoothDeviceScannerImpl(provide(), context.getSystemService(Context.LOCATION_SERVICE) as LocationManager, provide(), provide())
    }

    singleton<Bluetooth> { BluetoothImpl(provide(), provide(), provide()) }

    singleton<UsbSystemInterface> { UsbSystemInterfaceImpl(provideApplicationContext().getSystemService(Context.USB_SERVICE) as UsbManager) }

    singleton<ParameterizedConnectionLifecycleLogger> { ParameterizedConnectionLifecycleLoggerImpl(provide(), provide()) }

    singleton<ParameterizedCardReaderLogger> { ParameterizedCardReaderLoggerImpl(provide(), provide()) }

    // The service side: DeviceManagerService's binder over the device manager, the reader connectors.
    singleton<ConnectionIdManager> { DefaultConnectionIdManager() }

    singleton<MirivoCardReaderFactory> { MirivoCardReaderFactoryImpl(provide(), provide(), provideApplicationScope()) }

    provideNamedSingleton<CardReaderConnector<UsbDevice>>(CardReaderContainer.DI_USB_CONNECTOR) {
        UsbCardReaderConnector(provideApplicationContext(), provideApplicationScope(), provide(), provide(), provide())
    }

    singleton<NYC1DockFactory> { NYC1DockFactory(::NYC1DockImpl) }

    singleton<DockConnectionManager> {
        DockConnectionManagerImpl(provideApplicationScope(), provide(), provide(), provide(), provide())
    }

    singleton<BluetoothPairingManager> { DefaultBluetoothPairingManager(provide(), provideApplicationScope(), provide()) }

    provideNamedSingleton<CardReaderConnector<BluetoothDevice>>(CardReaderContainer.DI_BLUETOOTH_CONNECTOR) {
        BluetoothCardReaderConnector(provideApplicationContext(), provide(), provideApplicationScope(), provide(), provide(), provide(), provide())
    }

    // The device manager: the reader side (connection manager, devices, firmware, preparation) and the dock side.
    singleton<LocalDataSource> { SharedPreferencesLocalDataSource(provideApplicationContext()) }

    singleton<DevicesRepository> { DevicesRepositoryImpl(provide(), provide(), provide(), provide()) }

    singleton<ResolveCardReaderUseCase> { DefaultResolveCardReaderUseCase(provide()) }

    provideNamedSingleton<CardReaderConnector<DockPinPadId>>(CardReaderContainer.DI_DOCK_CONNECTOR) {
        DockCardReaderConnector(provide(), provideApplicationScope(), provide(), provide(), provide())
    }

    singleton<CardReaderConnectionManager> {
        CardReaderConnectionManagerImpl(
            provideApplicationScope(), provide(), provide(), provide(CardReaderContainer.DI_DOCK_CONNECTOR),
            provide(CardReaderContainer.DI_USB_CONNECTOR), provide(CardReaderContainer.DI_BLUETOOTH_CONNECTOR),
            provide(), provide(), provideNullable(),
        )
    }

    singleton<TraceParentPspReferenceRepositoryHelper> { TraceParentPspReferenceHolder }

    singleton<CheckoutPosApi> { KtorCheckoutPosApi(provide(), nativeHttpClient(), provide()) }

    singleton<ConfigurationHandler> { ConfigurationHandlerImpl(NoSnapshotConfigurationRepository()) }

    singleton<FirmwareRepository> { FirmwareRepositoryImpl(provide(), provide(), provide()) }

    singleton<FirmwareDownloadUseCase> { FirmwareDownloadUseCaseImpl(provide(), provide(), provide()) }

    singleton<FirmwareFileRepository> { FirmwareFileRepositoryImpl(provide(), provide(), provide(), provide()) }

    singleton<CheckFirmwareVersionsAfterUpdateCallbackFactory> { CheckFirmwareVersionsAfterUpdateCallbackFactoryImpl(provide()) }

    singleton<ApplyDeviceFirmwaresUseCase> { ApplyDeviceFirmwaresUseCaseImpl(FirmwareUpdateUseCaseImpl(provide(), provide()), provide()) }

    singleton<ReconnectAndApplyBluetoothUseCase> {
        val context = provideApplicationContext()
        ReconnectAndApplyBluetoothUseCaseImpl(
            BluetoothUpdateUseCase(BluetoothFirmwareUpdater(context, FastDfu(), provide(), provide()), provide(), provide(), provide()),
            ConnectToLastConnectedDeviceUseCaseImpl(provide(), provide(), provide(), provide(), provide()),
            provide(),
        )
    }

    singleton<DeviceFirmwareUpdateOrchestrator> {
        OnlineDeviceFirmwareUpdateOrchestrator(
            provide(), GetFirmwareListUseCaseImpl(provide(), provide()), CreateFirmwareUpdateAnalyticsPayloadUseCaseImpl(provide(), provide(), provide()),
            provide(), GetFirmwareUpdateDataUseCaseImpl(provide(), provide()), provide(), provide(), provide(), provide(),
        )
    }

    singleton<DeviceFirmwareUpdateOrchestratorProvider> { DeviceFirmwareUpdateOrchestratorProviderImpl(provide(), provideNullable()) }

    singleton<ModeOfOperationRepository> { CurrentApiModeOfOperationRepository() }

    singleton<CardReaderEnsureConfigurationKeyUseCase> { DefaultCardReaderEnsureConfigurationKeyUseCase(DeviceConfigKeyRepository(NativeConfigDao), provide()) }

    singleton<SoftPosConfigApi> { NoBackendSoftPosConfigApi() }

    singleton<MutualAuthCertificateInfoRepository> { InMemoryMutualAuthCertificateInfoRepository() }

    singleton<SdkInfoProvider> { NoKeysSdkInfoProvider() }

    singleton<NYCPinCryptoHelper> { JcaPinCryptoHelper() }

    singleton<DevicePreparationManager> {
        val security = CardReaderCheckDeviceSecurityUseCaseImpl(
            RefreshEnablementTokenUseCaseImpl(EnablementTokenRepositoryImpl(provide(), provide())),
            DeviceMutualAuthUseCaseImpl(provide(), provide(), DeviceMutualAuthCheckerImpl(provide(), provide(), provide()), provide(), provide()),
            provide(),
        )
        val configuration = DefaultCardReaderGetConfigurationOrchestrator(
            DefaultCardReaderGetConfigurationUseCase(provide(), provide(), NativeTransactionStateHandler, provide()),
            DefaultCardReaderGetConfigurationLegacyUseCase(provide(), provide(), provide(), NativeTransactionStateHandler, provide()),
            provide(),
        )
        DevicePreparationManagerImpl(
            provideApplicationScope(), provide(), provide(), security, configuration, CardReaderUpdateConfigurationUseCaseImpl(), provide(), provideNullable(),
        )
    }

    singleton<DockFirmwareManager> {
        DockFirmwareManagerImpl(
            provide(), provide(), DockFirmwareUpdateUseCaseImpl(provide(), provide()), provide(), provide(), provide(),
            DockFirmwareVerifyUseCaseImpl(provide(), provide(), provide()),
        )
    }

    singleton<DeviceManager> {
        val context = provideApplicationContext()
        DeviceManagerRemote(
            CardReaderManagerImpl(
                context, provide(), provide(), provide(), provide(), provide(), provide(),
                PrepareDeviceForTransactionUseCaseImpl(provide(), provide()),
            ),
            DockManagerImpl(context, provide(), provide(), provide(), provide()),
        )
    }

    singleton { LoggingDeviceManager(provide(), provide()) }

    singleton { DeviceManagerService.DeviceManagerBinderImpl(provide(), provide(), provide(), provide()) }

    singleton<KnownDevicesBluetoothConnectivityState> { KnownDevicesBluetoothConnectivityStateImpl(provide(), provide()) }

    // The screens' ViewModel factories: each ViewModel is built from this container when its screen asks.
    singleton {
        DeviceDetailsScreenViewModelFactoryProducer {
            viewModelFactory { initializer { DeviceDetailsScreenViewModel(provide(), provide(), provide(), provideNullable(), provide()) } }
        }
    }
    singleton {
        DiscoveredDevicesListScreenViewModelFactoryProducer {
            viewModelFactory { initializer { DiscoveredDevicesListScreenViewModel(provide<DeviceManager>(), provide(), provide(), provide(), provide(), provide()) } }
        }
    }
    singleton {
        DockDetailsScreenViewModelFactoryProducer {
            viewModelFactory { initializer { DockDetailsScreenViewModel(provide<DeviceManager>(), provide()) } }
        }
    }
    singleton<DockFirmwareManagementViewModelFactoryProducer> {
        object : DockFirmwareManagementViewModelFactoryProducer {
            override fun factory(): ViewModelProvider.Factory =
                viewModelFactory { initializer { DockFirmwareManagementViewModel(provide(), provide()) } }
        }
    }
    singleton {
        KnownDevicesListScreenViewModelFactoryProducer {
            val hasUsbFeature = provideApplicationContext().packageManager.hasSystemFeature(PackageManager.FEATURE_USB_HOST)
            viewModelFactory { initializer { KnownDevicesListScreenViewModel(provide(), provide(), provide(), hasUsbFeature, provide()) } }
        }
    }
    singleton {
        LocationDisabledViewModelFactoryProducer {
            viewModelFactory { initializer { LocationDisabledViewModel(provide()) } }
        }
    }
    singleton<FirmwareManagementViewModelFactoryProducer> {
        object : FirmwareManagementViewModelFactoryProducer {
            override fun factory(): ViewModelProvider.Factory = viewModelFactory {
                initializer { FirmwareManagementViewModel(provide(), provide(), createSavedStateHandle(), provide()) }
            }
        }
    }
}
