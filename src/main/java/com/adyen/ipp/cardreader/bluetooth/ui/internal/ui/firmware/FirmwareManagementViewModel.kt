/*
 * Builds the state of the card reader firmware update screen and exposes it to the UI as a
 * StateFlow. Offline firmware and application versions from the saved state pick an update
 * orchestrator. That orchestrator's stream of FirmwareUpdatingState is combined with the update
 * state emitted by FirmwareStateCollector, and FirmwareScreenStateMapper turns each pair into a
 * screen state. The mapper reads deviceManager and connectionType back from this view model, so
 * both are declared before screenState is built. The reader's connection info is read once, when
 * the view model is created.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.api.internal.ui.viewmodel.DefaultViewModelCoroutineScope
import com.adyen.ipp.api.internal.ui.viewmodel.ViewModelFactoryProducer
import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.api.device.DeviceManager
import com.adyen.ipp.cardreader.device.firmware.DeviceFirmwareUpdateOrchestratorProvider
import com.adyen.ipp.cardreader.device.firmware.OfflineFirmwareVersions
import com.adyen.ipp.cardreader.FirmwareStateCollector
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

internal class FirmwareManagementViewModel(
    val deviceManager: DeviceManager,
    val deviceFirmwareUpdateOrchestratorProvider: DeviceFirmwareUpdateOrchestratorProvider,
    savedStateHandle: SavedStateHandle,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    viewModelScope: CoroutineScope = DefaultViewModelCoroutineScope(coroutineDispatcherProvider),
) : ViewModel(viewModelScope) {

    // Connection type at creation, used as fallback once the reader is no longer connected.
    val connectionType: DeviceConnectionType? =
        (deviceManager.connectionState.value as? CardReaderState.Connected)?.cardReaderInfo?.deviceConnectionType

    /**
     * combine emits only after both sources have emitted once, so until then subscribers see the
     * initial Downloading state at 0.0. WhileSubscribed(5_000) keeps the upstream collected for
     * five seconds after the last subscriber leaves, so a short gap such as a configuration change
     * keeps the same observation running. observeUpdates gets null reader info if the reader was
     * not connected at creation.
     */
    val screenState: StateFlow<FirmwareUpdatingScreenState> = deviceFirmwareUpdateOrchestratorProvider
        .selectOrchestrator(
            getOfflineVersions(savedStateHandle),
        ).observeUpdates(
            (deviceManager.connectionState.value as? CardReaderState.Connected)?.cardReaderInfo,
        ).combine(
            flow { FirmwareStateCollector(this@FirmwareManagementViewModel).collect(this) },
            FirmwareScreenStateMapper(this)::map
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = FirmwareUpdatingScreenState.Downloading(
                percentage = 0.0,
                statusTextResId = 0
            )
        )

    private fun getOfflineVersions(
        handle: SavedStateHandle,
    ): OfflineFirmwareVersions? {
        val firmware = handle.get<String>("firmware")?.takeIf { it.isNotEmpty() }
        val application = handle.get<String>("application")?.takeIf { it.isNotEmpty() }
        // Missing and empty values both count as absent. For example, firmware "a" with
        // application "" gives Firmware("a"), and neither value gives null. Both takes the
        // application version first.
        return when {
            firmware != null && application != null -> OfflineFirmwareVersions.Both(
                application,
                firmware,
            )
            firmware != null -> OfflineFirmwareVersions.Firmware(firmware)
            application != null -> OfflineFirmwareVersions.Application(application)
            else -> null
        }
    }

    internal interface FirmwareManagementViewModelFactoryProducer : ViewModelFactoryProducer
}
