/*
 * Backs the dock details screen by mapping the dock manager's connection state into a screen
 * state. Only a connected dock yields details, and building them asks the dock manager for a
 * firmware update summary. Every other dock state becomes DockNotAvailable, and the screen leaves
 * on it.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adyen.ipp.api.internal.ui.viewmodel.DefaultViewModelCoroutineScope
import com.adyen.ipp.api.internal.ui.viewmodel.ViewModelFactoryProducer
import com.adyen.ipp.cardreader.R
import com.adyen.ipp.cardreader.api.device.DockManager
import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.api.device.dock.DockType
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The dock details screen: the connected dock's model, serial number and firmware, and whether a
 * firmware update is available for it. Any other dock state leaves the screen.
 */
internal class DockDetailsScreenViewModel(
    private val dockManager: DockManager,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    viewModelScope: DefaultViewModelCoroutineScope = DefaultViewModelCoroutineScope(coroutineDispatcherProvider),
) : ViewModel(viewModelScope) {

    fun interface DockDetailsScreenViewModelFactoryProducer : ViewModelFactoryProducer

    sealed interface DockDetailsState {
        data object Loading : DockDetailsState

        data class DockAvailable(val details: DockDetails) : DockDetailsState

        data object DockNotAvailable : DockDetailsState
    }

    /**
     * Loading shows until the first dock state arrives. WhileSubscribed(5_000) keeps the upstream
     * running for five seconds after the last collector leaves, so a short gap such as a rotation
     * does not restart it.
     */
    val state: StateFlow<DockDetailsState> = dockManager.dockConnectionState.map { dockState ->
        when (dockState) {
            is DockState.Connected -> loadConnectedDockDetails(dockState)

            else -> DockDetailsState.DockNotAvailable
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DockDetailsState.Loading)

    /** The connected dock's details, with whether a firmware update is available for it. */
    internal suspend fun loadConnectedDockDetails(dockState: DockState.Connected): DockDetailsState =
        DockDetailsState.DockAvailable(
            DockDetails(
                modelDisplayName = if (dockState.type == DockType.DockPrinter) {
                    // A printer dock gets the printer model text, and any other type gets the
                    // connected-dock text. A failed update summary gives null from getOrNull, so
                    // it counts as no update available.
                    R.string.ippm_card_reader_device_type_dock_printer
                } else {
                    R.string.ippm_card_reader_pairing_dock_connected
                },
                serialNumber = dockState.serialNumber,
                firmwareVersion = dockState.firmwareVersion,
                updatesAvailable = dockManager.dockFirmwareUpdateSummary().getOrNull() != null,
            ),
        )
}
