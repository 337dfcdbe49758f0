/*
 * Backs the known devices screen by combining five flows into one Loaded state: saved readers, the
 * picked reader id, the reader connection, the dock state and the Bluetooth connectivity. Screen
 * lifecycle calls feed the inputs: resume reloads known readers and connectivity, and start
 * rechecks an attached dock. Click handlers launch the connect, disconnect and dock actions in the
 * view model scope.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adyen.ipp.api.internal.ui.viewmodel.DefaultViewModelCoroutineScope
import com.adyen.ipp.api.internal.ui.viewmodel.ViewModelFactoryProducer
import com.adyen.ipp.cardreader.ConnectKnownDeviceAction
import com.adyen.ipp.cardreader.KnownDevicesDisconnect
import com.adyen.ipp.cardreader.R
import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.api.device.CardReaderChargingState
import com.adyen.ipp.cardreader.api.device.CardReaderManager
import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.api.device.DeviceManager
import com.adyen.ipp.cardreader.api.device.DockManager
import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.connectToAttachedDock
import com.adyen.ipp.cardreader.logging.ParameterizedConnectionLifecycleLogger
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The known devices screen: the readers paired before, the connected reader and dock, and whether
 * Bluetooth can be used. Picking a reader connects it; swiping the connected one away
 * disconnects it.
 */
internal class KnownDevicesListScreenViewModel(
    private val deviceManager: DeviceManager,
    private val bluetoothConnectivityState: KnownDevicesBluetoothConnectivityState,
    val connectionAttemptLogger: ParameterizedConnectionLifecycleLogger,
    private val hasUsbFeature: Boolean,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    viewModelScope: DefaultViewModelCoroutineScope = DefaultViewModelCoroutineScope(coroutineDispatcherProvider),
) : ViewModel(viewModelScope) {

    fun interface KnownDevicesListScreenViewModelFactoryProducer : ViewModelFactoryProducer

    data class ConnectivityState(
        val bluetoothEnabled: Boolean,
        val permissionGranted: Boolean,
        val hasUsbFeature: Boolean = false,
    )

    sealed interface KnownDevicesState {
        data object Loading : KnownDevicesState

        data class Loaded(
            val devices: ImmutableList<Device>,
            val connectedDevice: ConnectedDevice?,
            val connectedDock: ConnectedDockDevice?,
            val connectivityState: ConnectivityState,
        ) : KnownDevicesState
    }

    /**
     * Both managers are the same deviceManager object, seen through the two interfaces it
     * implements.
     */
    val cardReaderManager: CardReaderManager get() = deviceManager
    val dockManager: DockManager get() = deviceManager

    /** The readers paired before; read again on each resume. */
    val knownDevices = MutableStateFlow<List<CardReader>>(emptyList())

    /** The reader picked last: it shows as loading until it is the connected one. */
    val selectedDeviceId = MutableStateFlow<String?>(null)

    /**
     * combine emits only after all five flows have emitted once. knownDevices and selectedDeviceId
     * start with values, so the first Loaded waits on the connection, dock and connectivity flows;
     * until then the state is Loading.
     */
    val state: StateFlow<KnownDevicesState> = combine(
        knownDevices,
        selectedDeviceId,
        deviceManager.connectionState,
        deviceManager.dockConnectionState.map { createConnectedDockDevice(it, deviceManager) },
        bluetoothConnectivityState.getConnectivityState(),
    ) { known, selectedId, readerState, dock, connectivity ->
        val connected = (readerState as? CardReaderState.Connected)?.cardReaderInfo
        // The connected reader is removed from the known list before indices are given. For
        // example, known [A, B, C] with B connected gives A sort order 0 and C sort order 1. An
        // item shows loading only if it is the picked one and the reader state is Connecting.
        KnownDevicesState.Loaded(
            devices = known.filter { it.id != connected?.id }.mapIndexed { index, reader ->
                Device(
                    id = reader.id,
                    displayName = reader.displayName,
                    type = ReaderUiType.NYC1,
                    icon = R.drawable.ippm_ic_bluetooth,
                    sortOrder = index,
                    loading = reader.id == selectedId && readerState is CardReaderState.Connecting,
                )
            }.toImmutableList(),
            connectedDevice = connected?.let {
                // The reader's charging state maps one to one onto the UI charge status, with the
                // percentage kept when not charging. The update count is always 0 here.
                ConnectedDevice(
                    id = it.id,
                    displayName = it.displayName,
                    chargeStatus = when (val charging = it.chargingState) {
                        is CardReaderChargingState.Charging -> ConnectedDeviceChargingStatus.Charging
                        is CardReaderChargingState.NotCharging ->
                            ConnectedDeviceChargingStatus.NotCharging(charging.chargePercentage)
                    },
                    numUpdatesAvailable = 0,
                    connectionType = it.deviceConnectionType,
                )
            },
            connectedDock = dock,
            connectivityState = connectivity.copy(hasUsbFeature = hasUsbFeature),
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, KnownDevicesState.Loading)

    fun onDeviceClick(device: Device) {
        viewModelScope.launch { ConnectKnownDeviceAction(this@KnownDevicesListScreenViewModel, device)() }
    }

    /** Swiping the connected reader away disconnects it. */
    fun onDockClick() {
        viewModelScope.launch { KnownDevicesDisconnect(this@KnownDevicesListScreenViewModel).run() }
    }

    /** Looks again for a dock attached over USB. */
    fun onRemoveDockFromUnplugClick() {
        viewModelScope.launch { dockManager.refreshConnectionStateForAttachedDock() }
    }

    /** An attached dock is opened once the user allows it. */
    fun onAllowPermissionsClick(dockState: DockState) {
        // Any dock state other than Attached is ignored.
        if (dockState is DockState.Attached) {
            viewModelScope.launch { connectToAttachedDock(dockState) }
        }
    }

    /**
     * Resume refreshes Bluetooth connectivity and reloads the saved readers, so a reader paired
     * elsewhere shows on return.
     */
    fun onScreenResume() {
        bluetoothConnectivityState.refreshConnectivityState()
        viewModelScope.launch { knownDevices.value = cardReaderManager.getKnownDevices() }
    }

    fun onScreenStart() {
        viewModelScope.launch { dockManager.refreshConnectionStateForAttachedDock() }
    }

    /** Nothing is held while the screen is paused or stopped. */
    fun onScreenPause() = Unit

    fun onScreenStop() = Unit
}

/** Where the known devices screen reads whether Bluetooth is on and allowed. */
internal interface KnownDevicesBluetoothConnectivityState {
    /**
     * refreshConnectivityState updates the flow that getConnectivityState returns; that flow is
     * one of the inputs combined into state.
     */
    fun refreshConnectivityState()

    fun getConnectivityState(): MutableStateFlow<KnownDevicesListScreenViewModel.ConnectivityState>
}
