/*
 * Renders the dock firmware update flow in Compose by collecting the view model's screen state and
 * mapping each state variant to a progress, applying, success or failure screen. The entry
 * composable gets its view model through the factory producer, collects the state flow, and hands
 * FirmwareManagementScreen a content lambda plus a flag saying whether the state is Finished.
 * FirmwareManagementScreen supplies a completion callback to that lambda, and the callback is
 * passed down to the success and failure screens so their buttons can report the outcome as a
 * Boolean. The progress and applying screens never receive the callback.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.adyen.ipp.api.internal.ui.components.widget.ResultWidget
import com.adyen.ipp.cardreader.R
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockFirmwareUpdatingScreenState.Applying
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockFirmwareUpdatingScreenState.DownloadFailed
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockFirmwareUpdatingScreenState.Downloading
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockFirmwareUpdatingScreenState.Finished
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockFirmwareUpdatingScreenState.NotStarted
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockFirmwareUpdatingScreenState.UpdateFailed
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockFirmwareUpdatingScreenState.UpdatingDevice
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware.FirmwareApplyingScreen
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware.FirmwareManagementScreen
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware.FirmwareProgressScreen
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware.FirmwareDownloadFailed
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware.FirmwareUpdateSucceeded

/**
 * Displays the dock firmware updating UI based on [DockFirmwareManagementViewModel.screenState].
 *
 * @param factoryProducer Factory Producer to instantiate the [DockFirmwareManagementViewModel].
 * @param navController Host Controller
 */
@Composable
internal fun DockFirmwareManagementScreen(
  factoryProducer: DockFirmwareManagementViewModel.DockFirmwareManagementViewModelFactoryProducer,
  navController: NavHostController,
  viewModel: DockFirmwareManagementViewModel = viewModel(
    factory = factoryProducer.factory()
  )
) {
  // Collection is tied to the lifecycle, so emissions are gathered only while the lifecycle is at
  // least started. Each new emission recomposes every place that reads screenState.value.
  val screenState = viewModel.screenState.collectAsStateWithLifecycle()

  // isFinished is true only for the Finished variant, so DownloadFailed, UpdateFailed and
  // NotStarted all pass false here. The content lambda reads screenState.value again on every
  // recomposition, which keeps it in step with the flag.
  return FirmwareManagementScreen(
    navController = navController,
    isFinished = screenState.value is DockFirmwareUpdatingScreenState.Finished,
  ) { onFirmwareFinished ->
    UpdatingDockFirmwareScreenUI(
      state = screenState.value,
      modifier = Modifier.testTag("DockFirmwareManagementScreen"),
      onFirmwareUpdateFinished = onFirmwareFinished
    )
  }
}

/**
 * Reusable Dock Management UI.
 */
@Composable
private fun UpdatingDockFirmwareScreenUI(
  state: DockFirmwareUpdatingScreenState,
  modifier: Modifier = Modifier,
  onFirmwareUpdateFinished: (isSuccessful: Boolean) -> Unit,
) {
  // The column only adds layout and a second test tag. All choices based on state are made in
  // DockFirmwareUpdateContent.
  Column(
    modifier = modifier.testTag("DockFirmwareManagementScreen_UpdatingUI"),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    DockFirmwareUpdateContent(state = state, onFirmwareUpdateFinished = onFirmwareUpdateFinished)
  }
}

/**
 * Maps one state to one screen. The completion callback is forwarded only by the Finished,
 * DownloadFailed, UpdateFailed and NotStarted branches.
 */
@Composable
private fun DockFirmwareUpdateContent(
  state: DockFirmwareUpdatingScreenState,
  onFirmwareUpdateFinished: (Boolean) -> Unit
) {
  // Downloading and UpdatingDevice share the progress screen. Progress goes in as a lambda rather
  // than a value, so the screen reads the current number when it needs it. Finished and
  // DownloadFailed pass raw resource ids, while the progress and applying branches resolve their
  // strings here. UpdateFailed and NotStarted both pair their own title with the same fixed
  // try-again subtitle.
  when (state) {
    is Downloading -> FirmwareProgressScreen(
      { state.progress },
      stringResource(state.title),
      stringResource(state.subtitle)
    )

    is UpdatingDevice -> FirmwareProgressScreen(
      { state.progress },
      stringResource(state.title),
      stringResource(state.subtitle)
    )

    is Applying -> FirmwareApplyingScreen(
      stringResource(state.title),
      stringResource(state.subtitle)
    )

    is Finished -> FirmwareUpdateSucceeded(
      titleRes = state.title,
      subtitleRes = state.subtitle,
      buttonTextRes = state.buttonText,
      onContinueTapped = onFirmwareUpdateFinished
    )

    is DownloadFailed -> FirmwareDownloadFailed(
      titleRes = state.title,
      subtitleRes = state.subtitle,
      onContinueTapped = onFirmwareUpdateFinished,
      buttonTextRes = state.buttonText
    )

    is UpdateFailed -> DockUpdateFailedResult(
      title = state.title,
      subtitle = R.string.ippm_card_reader_firmware_error_try_again,
      onPrimaryButtonClick = onFirmwareUpdateFinished
    )

    is NotStarted -> DockUpdateFailedResult(
      title = state.title,
      subtitle = R.string.ippm_card_reader_firmware_error_try_again,
      onPrimaryButtonClick = onFirmwareUpdateFinished
    )
  }
}

/**
 * Shared failure result for the UpdateFailed and NotStarted branches. It resolves both resource
 * ids to strings and tags the widget so tests can find it.
 */
@Composable
private fun DockUpdateFailedResult(
  @StringRes title: Int,
  @StringRes subtitle: Int,
  onPrimaryButtonClick: (Boolean) -> Unit
) {
  // The primary button always reports false to the callback, whichever state led here.
  ResultWidget(
    isSuccess = false,
    title = stringResource(title),
    subtitle = stringResource(subtitle),
    modifier = Modifier.testTag("DockFirmwareManagementScreen_UpdateFailedResult"),
    onActionTapped = { onPrimaryButtonClick(false) },
  )
}
