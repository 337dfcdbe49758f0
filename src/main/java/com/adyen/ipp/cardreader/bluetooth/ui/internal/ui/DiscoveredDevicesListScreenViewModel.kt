/*
 * Backs the discovered devices screen. A discovery job fills discoveredDevices, which
 * devicesStateFlow turns into list items. Picking an item moves pairingStateFlow to Pairing, then
 * to success or failure by the reader's connection state. bluetoothEnabledFlow follows adapter
 * broadcasts while the screen collects it. Only one discovery job runs at a time, and pairing
 * stops discovery before it connects.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import android.bluetooth.BluetoothAdapter
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adyen.ipp.api.internal.ui.viewmodel.DefaultViewModelCoroutineScope
import com.adyen.ipp.api.internal.ui.viewmodel.ViewModelFactoryProducer
import com.adyen.ipp.cardreader.R
import com.adyen.ipp.cardreader.StartDiscoveryLambda
import com.adyen.ipp.cardreader.StopDiscoveryLambda2
import com.adyen.ipp.cardreader.api.device.CardReaderDiscoveredInfo
import com.adyen.ipp.cardreader.api.device.CardReaderManager
import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothStateReceiver
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothSystemInterface
import com.adyen.ipp.cardreader.device.bluetooth.LocationRepository
import com.adyen.ipp.core.android.BroadcastManager
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Where pairing with a picked reader stands. */
internal enum class PairingState {
    None,
    Pairing,
    /**
     * Set only when the manager reports Connected right after connect returns; any other state
     * counts as PairingFailure, Connecting included.
     */
    PairingSuccess,
    PairingFailure,
}

/**
 * The discovered devices screen: runs a Bluetooth discovery while it is shown and pairs (connects)
 * the reader the user picks. Up to Android 11 a scan needs the location permission and service.
 */
internal class DiscoveredDevicesListScreenViewModel(
    val cardReaderManager: CardReaderManager,
    val locationChecker: LocationRepository,
    bluetoothSystemInterface: BluetoothSystemInterface,
    broadcastManager: BroadcastManager,
    logger: Logger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    viewModelScope: DefaultViewModelCoroutineScope = DefaultViewModelCoroutineScope(coroutineDispatcherProvider),
) : ViewModel(viewModelScope) {

    fun interface DiscoveredDevicesListScreenViewModelFactoryProducer : ViewModelFactoryProducer

    /**
     * Loading until the discovery reports its first list, then Loaded with the found readers in
     * discovery order.
     */
    sealed interface DiscoveredDevicesState {
        data object Loading : DiscoveredDevicesState

        data class Loaded(val devices: ImmutableList<Device>) : DiscoveredDevicesState
    }

    /**
     * True on API 30 (Android 11) and below, the versions on which a Bluetooth scan needs location
     * access.
     */
    val locationRequired = Build.VERSION.SDK_INT <= Build.VERSION_CODES.R

    /** The readers the running discovery found last; null until it reports. */
    val discoveredDevices = MutableStateFlow<List<Any>?>(null)

    /**
     * Only CardReaderDiscoveredInfo entries become items, and indices are taken after filtering,
     * so [reader A, other, reader B] gives sort orders 0 and 1. Every item shows NYC1 with the
     * Bluetooth icon and is not loading. Eager sharing starts the mapping at construction.
     */
    val devicesStateFlow: StateFlow<DiscoveredDevicesState> = discoveredDevices.map { found ->
        if (found == null) {
            DiscoveredDevicesState.Loading
        } else {
            DiscoveredDevicesState.Loaded(
                found.filterIsInstance<CardReaderDiscoveredInfo>().mapIndexed { index, reader ->
                    Device(reader.id, reader.displayName, ReaderUiType.NYC1, R.drawable.ippm_ic_bluetooth, index, false)
                }.toImmutableList(),
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, DiscoveredDevicesState.Loading)

    val pairingStateFlow = MutableStateFlow(PairingState.None)

    /** Follows the adapter: read when the screen starts collecting and at each state change. */
    val bluetoothEnabledFlow: StateFlow<Boolean?> = callbackFlow {
        val receiver = BluetoothStateReceiver(logger) { trySend(bluetoothSystemInterface.isBluetoothEnabled()) }
        broadcastManager.register { filterBy(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)) }
        // Read again whenever the screen starts collecting, so a change while it was stopped shows.
        trySend(bluetoothSystemInterface.isBluetoothEnabled())
        // WhileSubscribed ends this block once nobody collects, which unregisters the receiver;
        // the stateIn initial value is the adapter state read when the view model is built.
        awaitClose { broadcastManager.unregister(receiver) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), bluetoothSystemInterface.isBluetoothEnabled())

    /**
     * The running discovery: startDiscovery cancels it before launching a new one, and
     * stopDiscovery cancels it.
     */
    private var discovery: Job? = null

    fun startDiscovery() {
        discovery?.cancel()
        discovery = viewModelScope.launch(block = StartDiscoveryLambda(this))
    }

    fun stopDiscovery() {
        discovery?.cancel()
        // The stop step is launched even when no discovery job exists.
        viewModelScope.launch(block = StopDiscoveryLambda2(this))
    }

    /** Stops the discovery and connects the picked reader; the result decides the pairing state. */
    fun pairDevice(device: Device) {
        // An id missing from the last discovered list, or an empty list, returns here and leaves
        // the pairing state unchanged.
        val reader = discoveredDevices.value.orEmpty().filterIsInstance<CardReaderDiscoveredInfo>()
            .firstOrNull { it.id == device.id } ?: return
        pairingStateFlow.value = PairingState.Pairing
        viewModelScope.launch {
            stopDiscovery()
            cardReaderManager.connect(reader)
            // Read once, right after connect returns: a reader still Connecting at that moment
            // gives PairingFailure.
            pairingStateFlow.value = if (cardReaderManager.connectionState.value is CardReaderState.Connected) {
                PairingState.PairingSuccess
            } else {
                PairingState.PairingFailure
            }
        }
    }

    fun retryPairing() {
        pairingStateFlow.value = PairingState.None
    }
}

/**
 * Each helper returns a reference bound to the given model, so the screen can pass the action as a
 * plain lambda.
 */
internal fun startDiscovery(model: DiscoveredDevicesListScreenViewModel): () -> Unit = model::startDiscovery

internal fun stopDiscovery(model: DiscoveredDevicesListScreenViewModel): () -> Unit = model::stopDiscovery

internal fun retryPairing(model: DiscoveredDevicesListScreenViewModel): () -> Unit = model::retryPairing
