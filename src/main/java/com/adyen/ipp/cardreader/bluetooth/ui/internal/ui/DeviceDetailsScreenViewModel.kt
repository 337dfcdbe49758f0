/*
 * Turns the card reader's connection stream into the state shown on the device details screen. The
 * connection state is reduced by mapConnectedDevice to a connected device or null. Each value then
 * goes through buildDetailsState, which also reads the offline firmware list and the firmware
 * update state. The result is held in a StateFlow that starts as Loading and runs its upstream
 * only while someone collects it.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import android.os.Build
import androidx.lifecycle.ViewModel
import com.adyen.ipp.api.internal.ui.viewmodel.DefaultViewModelCoroutineScope
import com.adyen.ipp.api.internal.ui.viewmodel.ViewModelFactoryProducer
import com.adyen.ipp.cardreader.api.device.CardReaderChargingState
import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.DeviceManager
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateState
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware.firmwareUpdateMessageRes
import com.adyen.ipp.cardreader.device.CardReaderInfoData
import com.adyen.ipp.cardreader.device.bluetooth.LocationRepository
import com.adyen.ipp.cardreader.device.firmware.OfflineFirmwareDataManager
import com.adyen.ipp.cardreader.device.mapConnectedDevice
import com.adyen.ipp.core.R
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * When offlineFirmwareDataManager is null, the details carry an empty offline firmware list. The
 * default scope is built from the same dispatcher provider passed in.
 */
internal class DeviceDetailsScreenViewModel(
    internal val deviceManager: DeviceManager,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    val locationRepository: LocationRepository,
    private val offlineFirmwareDataManager: OfflineFirmwareDataManager?,
    internal val logger: Logger,
    viewModelScope: DefaultViewModelCoroutineScope = DefaultViewModelCoroutineScope(coroutineDispatcherProvider),
) : ViewModel(viewModelScope) {

    fun interface DeviceDetailsScreenViewModelFactoryProducer : ViewModelFactoryProducer

    /**
     * True on API level 30 (Android 11, R) and below, and false on anything newer.
     */
    val isLegacyAndroid = Build.VERSION.SDK_INT <= Build.VERSION_CODES.R

    /**
     * Loading appears only as the StateFlow's initial value, before the first connection emission
     * is mapped.
     */
    sealed interface DeviceDetailsState {
        data object Loading : DeviceDetailsState
        data class DeviceAvailable(val deviceDetails: DeviceDetails) : DeviceDetailsState
        data object DeviceNotAvailable : DeviceDetailsState
    }

    /**
     * WhileSubscribed(5000) keeps the upstream collection alive for five seconds after the last
     * collector leaves, so a quick resubscribe, such as across a configuration change, does not
     * restart it.
     */
    val deviceDetailsState: StateFlow<DeviceDetailsState> =
        deviceManager.connectionState
            .mapConnectedDevice()
            .map(::buildDetailsState)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = DeviceDetailsState.Loading
            )

    /**
     * The details state of the connected reader, or DeviceNotAvailable when none is connected.
     */
    internal suspend fun buildDetailsState(connectedDevice: CardReaderInfo?): DeviceDetailsState {
        // A null manager and an empty result both end up as an empty list.
        val offlineFirmwares = offlineFirmwareDataManager?.getFirmwares().orEmpty()
        // A failed result becomes null, and the status then falls back to NoUpdates.
        val firmwareUpdateState = deviceManager.firmwareUpdateState().getOrNull()

        // An update status is worked out only when both the update state and a device are known.
        // For example, BluetoothUpdateAvailable on a connected reader gives Available, with the
        // shared "update available" text and a message resource picked by the connection type.
        val deviceUpdateStatus = if (firmwareUpdateState != null && connectedDevice != null) {
            val messageRes = firmwareUpdateMessageRes(firmwareUpdateState, connectedDevice.deviceConnectionType)
            when (firmwareUpdateState) {
                is FirmwareUpdateState.DeviceUpdateAvailable,
                is FirmwareUpdateState.BluetoothUpdateAvailable,
                is FirmwareUpdateState.MultipleUpdatesAvailable -> DeviceUpdateStatus.Available(
                    firmwareUpdateStatusTextRes = R.string.ippm_card_reader_firmware_status_update_available,
                    firmwareUpdateMessageRes = messageRes
                )

                // NoneAvailable gives the same NoUpdates status as missing data.
                FirmwareUpdateState.NoneAvailable -> DeviceUpdateStatus.NoUpdates
            }
        } else {
            DeviceUpdateStatus.NoUpdates
        }

        // A reader whose model is "SCR" is given a null model. A NotCharging state passes its
        // chargePercentage on as batteryLevel. Key info comes only from CardReaderInfoData
        // instances and is an empty list for any other CardReaderInfo.
        return when (connectedDevice) {
            null -> DeviceDetailsState.DeviceNotAvailable
            else -> DeviceDetailsState.DeviceAvailable(
                DeviceDetails(
                    id = connectedDevice.id,
                    name = connectedDevice.name,
                    model = if (connectedDevice.model != "SCR") connectedDevice.model else null,
                    serialNumber = connectedDevice.serialNumber,
                    firmwareVersion = connectedDevice.firmwareInfo.firmwareVersion,
                    applicationVersion = connectedDevice.firmwareInfo.applicationVersion,
                    bluetoothVersion = connectedDevice.firmwareInfo.bluetoothVersion,
                    chargeStatus = when (val chargingState = connectedDevice.chargingState) {
                        is CardReaderChargingState.Charging -> ConnectedDeviceChargingStatus.Charging
                        is CardReaderChargingState.NotCharging -> ConnectedDeviceChargingStatus.NotCharging(
                            batteryLevel = chargingState.chargePercentage
                        )
                    },
                    connectionType = connectedDevice.deviceConnectionType,
                    deviceUpdateStatus = deviceUpdateStatus,
                    offlineFirmwares = offlineFirmwares,
                    keyInfo = ((connectedDevice as? CardReaderInfoData)?.keyInfo).orEmpty()
                )
            )
        }
    }
}
