/*
 * Hosts the firmware update flow in a full-size Compose scaffold. The lower-level screen keeps the
 * display on, intercepts back presses, and gives its content a callback that ends the flow by
 * popping the navigation back stack. The view-model overload collects the screen state, marks the
 * flow finished when the state is Finished, and renders UpdatingFirmwareScreenUI. That function
 * maps each state to a progress, applying, success or failure screen, and each of these ends
 * through the same callback.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware

import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.adyen.ipp.cardreader.R

@Composable
internal fun FirmwareManagementScreen(
    navController: NavHostController,
    isFinished: Boolean,
    content: @Composable (onFirmwareFinished: (success: Boolean) -> Unit) -> Unit,
) {
    // Returning here composes nothing at all, so there is no scaffold, keep-screen-on flag or back
    // handler.
    val activity = LocalActivity.current ?: return // An Activity was expected
    // Keep the screen on while the firmware screens are shown
    activity.window?.let { window ->
        DisposableEffect(Unit) {
            // The Unit key runs this effect once when it enters composition, so the flag is added
            // once and not on every recomposition.
            window.addFlags(FLAG_KEEP_SCREEN_ON)
            // Clearing the flag when the screen leaves composition lets the display sleep again
            // after the flow ends.
            onDispose {
                window.clearFlags(FLAG_KEEP_SCREEN_ON)
            }
        }
    }
    // A true result pops two back stack entries and a false result pops one.
    val onFirmwareFinished = { success: Boolean -> navController.popFirmwareScreens(success) }
    Scaffold(
        modifier = Modifier.testTag("FirmwareManagementScreen"),
    ) { scaffoldPadding ->
        Box(
            modifier = Modifier
                .padding(scaffoldPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            content(onFirmwareFinished)
        }
    }

    // Swallow back navigation actions by using BackHandler regardless the route
    BackHandler {
        // Back is always intercepted. It acts only in the finished state, where it works like a
        // successful Done tap and pops two entries. In any other state it does nothing, so an
        // update in progress cannot be left with back.
        if (isFinished) {
            onFirmwareFinished(true)
        }
    }
}

/**
 * The default model comes from viewModel with the supplied factory, so recompositions reuse the
 * same instance for the current owner.
 */
@Composable
internal fun FirmwareManagementScreen(
    factoryProducer: FirmwareManagementViewModel.FirmwareManagementViewModelFactoryProducer,
    navController: NavHostController,
    model: FirmwareManagementViewModel =
        viewModel(factory = factoryProducer.factory()),
) {
    // Reading state.value both in isFinished and inside the content lambda makes the back handling
    // and the shown screen follow each new state.
    val state = model.screenState.collectAsStateWithLifecycle()
    FirmwareManagementScreen(
        navController = navController,
        isFinished = state.value is FirmwareUpdatingScreenState.Finished,
    ) { onFirmwareFinished ->
        UpdatingFirmwareScreenUI(state.value, onFirmwareFinished)
    }
}

@Composable
internal fun UpdatingFirmwareScreenUI(
    state: FirmwareUpdatingScreenState,
    onContinueTapped: (success: Boolean) -> Unit,
) {
    when (state) {
        is FirmwareUpdatingScreenState.Downloading -> {
            // The progress lambda defers reading percentage to FirmwareProgressScreen. The reader
            // count is passed twice: once to pick the plural form and once as the format argument,
            // so 1 and 3 readers give different wording.
            FirmwareProgressScreen(
                progress = { state.percentage },
                title = stringResource(R.string.ippm_card_reader_firmware_status_downloading),
                subtitle = pluralStringResource(
                    id = R.plurals.ippm_card_reader_firmware_dialog_update_message,
                    state.readers,
                    state.readers,
                ),
            )
        }

        is FirmwareUpdatingScreenState.UpdatingDevice -> {
            FirmwareProgressScreen(
                progress = { state.percentage },
                title = stringResource(R.string.ippm_card_reader_firmware_status_installing),
                subtitle =
                    pluralStringResource(
                        id = R.plurals.ippm_card_reader_firmware_dialog_update_message,
                        state.readers,
                        state.readers,
                    ),
            )
        }

        is FirmwareUpdatingScreenState.Applying -> {
            // This state carries no data, so both texts are fixed resources.
            FirmwareApplyingScreen(
                title = stringResource(R.string.ippm_card_reader_firmware_status_applying),
                subtitle = stringResource(R.string.ippm_card_reader_firmware_status_reader_will_reboot),
            )
        }

        is FirmwareUpdatingScreenState.DownloadFailed -> {
            FirmwareDownloadFailed(
                titleRes = R.string.ippm_card_reader_firmware_error_download,
                subtitleRes = R.string.ippm_card_reader_firmware_error_wifi,
                buttonTextRes = R.string.ippm_common_button_done,
                onContinueTapped = onContinueTapped
            )
        }

        is FirmwareUpdatingScreenState.Finished -> {
            // Unlike the failure screens, the title and subtitle resource ids come from the
            // Finished state itself.
            FirmwareUpdateSucceeded(
                titleRes = state.completedStatusResId,
                subtitleRes = state.warningTextResId,
                buttonTextRes = R.string.ippm_common_button_done,
                onContinueTapped = onContinueTapped,
            )
        }

        is FirmwareUpdatingScreenState.UpdateFailed,
        FirmwareUpdatingScreenState.Error,
            -> {
            // UpdateFailed is matched by type and Error by equality, and both show the same
            // failure screen.
            FirmwareUpdateFailed(onContinueTapped = onContinueTapped)
        }

        FirmwareUpdatingScreenState.UpdateFailedNeedsBluetoothRecovery -> {
            FirmwareUpdateFailedNeedsBluetoothRecovery(
                onContinueTapped = onContinueTapped,
            )
        }
    }
}

/**
 * Pops the firmware screen, and one more back stack entry when [success] is true.
 */
private fun NavHostController.popFirmwareScreens(success: Boolean) {
    // When success is true, the extra pop runs first, so a total of two entries are removed.
    if (success) popBackStack()
    popBackStack()
}
