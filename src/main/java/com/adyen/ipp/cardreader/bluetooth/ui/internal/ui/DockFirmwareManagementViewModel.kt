/*
 * Turns the dock firmware update into screen state for the UI. The device manager's update flow is
 * mapped through mapToScreenState and shared as a StateFlow in the view model's own coroutine
 * scope. Collectors get the latest mapped state, or a zero-progress Downloading state until the
 * first one arrives.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import androidx.lifecycle.ViewModel
import com.adyen.ipp.api.internal.ui.viewmodel.DefaultViewModelCoroutineScope
import com.adyen.ipp.api.internal.ui.viewmodel.ViewModelFactoryProducer
import com.adyen.ipp.cardreader.api.device.DeviceManager
import com.adyen.ipp.core.R
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

internal class DockFirmwareManagementViewModel private constructor(
    deviceManager: DeviceManager,
    viewModelScope: DefaultViewModelCoroutineScope,
) : ViewModel(viewModelScope) {

    /**
     * Builds the coroutine scope from the dispatcher provider. That single scope is passed to the
     * ViewModel base and also used by stateIn below.
     */
    constructor(
        deviceManager: DeviceManager,
        coroutineDispatcherProvider: CoroutineDispatcherProvider,
    ) : this(deviceManager, DefaultViewModelCoroutineScope(coroutineDispatcherProvider))

    /**
     * startDockFirmwareUpdate is called once, while the view model is constructed.
     * WhileSubscribed(5_000) keeps the upstream running for five seconds after the last collector
     * leaves, so a quick resubscribe does not restart it.
     */
    val screenState: StateFlow<DockFirmwareUpdatingScreenState> = deviceManager
        .startDockFirmwareUpdate()
        .mapToScreenState()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            DockFirmwareUpdatingScreenState.Downloading(
                progress = 0.0,
                title = R.string.ippm_card_reader_firmware_status_downloading,
                subtitle = R.string.ippm_card_reader_firmware_status_dock_cannot_use,
            ),
        )

    interface DockFirmwareManagementViewModelFactoryProducer : ViewModelFactoryProducer
}
