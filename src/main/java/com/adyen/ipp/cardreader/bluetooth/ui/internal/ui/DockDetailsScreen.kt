/*
 * Shows a dock's details (model name, serial number and firmware version) and, when firmware
 * updates are available, a caption that opens an update confirmation dialog. The stateful
 * DockDetailsScreen gets its view model from the given factory producer, collects the model's
 * state and passes each value to the stateless overload. The stateless overload shows the
 * properties row when a dock is available and calls onDisconnect when it is not. Whether the
 * dialog is visible is held in a remembered boolean inside DockPropertiesRow, and the three
 * private helpers are the only code here that changes it.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.DeviceManagementLayout

/**
 * Setting the flag to true makes the next recomposition of DockPropertiesRow draw the dialog.
 */
private fun showUpdateDialog(
    state: MutableState<Boolean>
) {
    state.value = true
}

private fun hideUpdateDialog(
    state: MutableState<Boolean>
) {
    state.value = false
}

/**
 * Clears the flag before running the confirm callback, so the dialog is already marked closed when
 * the update action starts.
 */
private fun dismissUpdateDialog(
    onUpdateFirmwareConfirm: () -> Unit,
    state: MutableState<Boolean>
) {
    state.value = false
    onUpdateFirmwareConfirm()
}

@Composable
internal fun DockPropertiesRow(
    details: DockDetails,
    onUpdateFirmwareConfirm: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // remember keeps this flag across recompositions, but it goes back to false once this
            // Column leaves composition.
            val updateDialogState = remember { mutableStateOf(false) }

            // The caption appears only when details.updatesAvailable is true, and tapping it just
            // opens the dialog without starting an update.
            if (details.updatesAvailable) {
                val updateAvailableCaption = stringResource(
                    com.adyen.ipp.core.R.string.ippm_card_reader_firmware_status_update_available
                )
                RemoteFirmwareAvailableDisplay(updateAvailableCaption) {
                    showUpdateDialog(updateDialogState)
                }
            }

            // modelDisplayName is a string resource id resolved here, while serialNumber and
            // firmwareVersion are shown as given.
            CardDetailsRow(
                stringResource(com.adyen.ipp.core.R.string.ippm_card_reader_device_info_name),
                "DockDetailsScreen_Name",
                stringResource(details.modelDisplayName)
            )

            CardDetailsRow(
                stringResource(com.adyen.ipp.core.R.string.ippm_card_reader_device_info_serial_number),
                "DockDetailsScreen_Serial",
                details.serialNumber
            )

            CardDetailsRow(
                stringResource(com.adyen.ipp.core.R.string.ippm_card_reader_device_info_version_firmware),
                "DockDetailsScreen_FirmwareVersion",
                details.firmwareVersion
            )

            // Confirming closes the dialog and then forwards to onUpdateFirmwareConfirm, while
            // dismissing only closes it.
            if (updateDialogState.value) {
                UpdateFirmwareDialog(
                    onConfirm = {
                        dismissUpdateDialog(
                            onUpdateFirmwareConfirm,
                            updateDialogState
                        )
                    },
                    onDismiss = {
                        hideUpdateDialog(
                            updateDialogState
                        )
                    },
                    dialogMessage = stringResource(
                        com.adyen.ipp.core.R.string.ippm_card_reader_firmware_status_dock_cannot_use
                    )
                )
            }
        }
    }
}

/**
 * Stateless overload that draws whatever state it is given, so it can be used without a view
 * model.
 */
@Composable
internal fun DockDetailsScreen(
    state: DockDetailsScreenViewModel.DockDetailsState,
    onUpdateFirmwareConfirm: () -> Unit,
    onDisconnect: () -> Unit
) {
    DeviceManagementLayout(
        stringResource(com.adyen.ipp.core.R.string.ippm_card_reader_device_info),
        Modifier.testTag("DockDetailsScreen")
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    top = scaffoldPadding.calculateTopPadding(),
                    bottom = scaffoldPadding.calculateBottomPadding()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Any other state renders an empty column.
            when (state) {
                is DockDetailsScreenViewModel.DockDetailsState.DockAvailable -> {
                    DockPropertiesRow(state.details, onUpdateFirmwareConfirm)
                }
                // Keyed on Unit, the effect runs once each time this branch enters composition
                // rather than on every recomposition, so onDisconnect is not called repeatedly.
                DockDetailsScreenViewModel.DockDetailsState.DockNotAvailable -> {
                    // No dock is present any more, so leave the screen.
                    LaunchedEffect(Unit) {
                        onDisconnect()
                    }
                }
                else -> {}
            }
        }
    }
}

/**
 * viewModel returns the instance already held by the current owner, so the factory is used only
 * when no model exists yet.
 */
@Composable
internal fun DockDetailsScreen(
    factoryProducer: DockDetailsScreenViewModel.DockDetailsScreenViewModelFactoryProducer,
    onUpdateFirmwareConfirm: () -> Unit,
    onDisconnect: () -> Unit,
    model: DockDetailsScreenViewModel = viewModel(
        factory = factoryProducer.factory()
    )
) {
    // collectAsState triggers a recomposition with each new state the model emits.
    DockDetailsScreen(
        model.state.collectAsState().value,
        onUpdateFirmwareConfirm,
        onDisconnect
    )
}
