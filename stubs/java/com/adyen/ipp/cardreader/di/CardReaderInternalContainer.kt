// Stand-in for the SDK's card-reader object graph. The first-commit CardReaderInternalContainer takes
// its parents and its providers from the SDK's native core (ipp_pcr), which is not on this machine,
// and native code alone sets its `instance`. This container builds the SDK's own plain classes
// instead, so that DeviceManagerService and the device management screens run through the SDK code.
// The device manager itself (DeviceManagerRemote over CardReaderManagerImpl and DockManagerImpl) is
// not bound yet: the firmware orchestrators and the dock firmware manager wait for use cases that are
// not in the build, and the device preparation manager for its security and configuration use cases.
package com.adyen.ipp.cardreader.di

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
import com.adyen.ipp.cardreader.api.device.DeviceManager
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
import com.adyen.ipp.cardreader.device.DeviceManagerService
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
import com.adyen.ipp.cardreader.device.connector.UsbCardReaderConnector
import com.adyen.ipp.cardreader.device.dock.DockConnectionManager
import com.adyen.ipp.cardreader.device.dock.DockConnectionManagerImpl
import com.adyen.ipp.cardreader.device.dock.NYC1DockFactory
import com.adyen.ipp.cardreader.device.dock.NYC1DockImpl
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReaderFactory
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReaderFactoryImpl
import com.adyen.ipp.cardreader.device.usb.UsbSystemInterface
import com.adyen.ipp.cardreader.device.usb.UsbSystemInterfaceImpl
import com.adyen.ipp.cardreader.logging.ParameterizedCardReaderLogger
import com.adyen.ipp.cardreader.logging.ParameterizedCardReaderLoggerImpl
import com.adyen.ipp.cardreader.logging.ParameterizedConnectionLifecycleLogger
import com.adyen.ipp.cardreader.logging.ParameterizedConnectionLifecycleLoggerImpl
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.container.CoreContainer
import com.adyen.ipp.core.di.container.LocalDataContainer
import com.adyen.ipp.core.di.provide
import com.adyen.ipp.core.di.provideApplicationContext
import com.adyen.ipp.core.di.provideApplicationScope
import com.adyen.ipp.core.di.provideNullable
import com.adyen.ipp.core.logging.api.di.LoggerContainer

internal class CardReaderInternalContainer private constructor() : Container(setOf(CoreContainer, LoggerContainer, LocalDataContainer)) {

    companion object {
        @JvmField
        var instance: CardReaderInternalContainer? = CardReaderInternalContainer()
    }

    init {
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
                viewModelFactory { initializer { DiscoveredDevicesListScreenViewModel(provide<DeviceManager>(), provide(), provide(), provide()) } }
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
}
