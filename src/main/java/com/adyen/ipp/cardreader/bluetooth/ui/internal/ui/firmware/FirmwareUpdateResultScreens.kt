/*
 * Compose screens shown when a card reader firmware update or download ends. Each screen reports
 * back through onContinueTapped, passing a flag for allowEndOfUpdateTune: true on success and on
 * the Bluetooth-recovery path, false on plain update or download failures. Three of the screens
 * wrap ResultWidget. The Bluetooth-recovery screen builds its own layout: an icon, a title and
 * subtitle, numbered recovery steps read from a string array, and a footer button that stays
 * hidden until a delay completes and flips remembered state.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.adyen.ipp.api.internal.ui.components.widget.CenterAlignedButtonRow
import com.adyen.ipp.api.internal.ui.components.widget.CircleBackgroundText
import com.adyen.ipp.api.internal.ui.components.widget.CircularProgressIndicatorTitleWidget
import com.adyen.ipp.api.internal.ui.components.widget.ResultSpinnerAndIconWidget
import com.adyen.ipp.api.internal.ui.components.widget.ResultWidget
import com.adyen.ipp.api.internal.ui.effects.DelayEffect
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.cardreader.R

@Composable
internal fun FirmwareUpdateFailed(onContinueTapped: (allowEndOfUpdateTune: Boolean) -> Unit) {
    // A plain update failure always calls back with false, so the end-of-update tune is not
    // allowed.
    ResultWidget(
        isSuccess = false,
        title = stringResource(R.string.ippm_card_reader_firmware_error_update),
        subtitle = stringResource(R.string.ippm_card_reader_firmware_error_try_again),
        actionText = stringResource(R.string.ippm_common_button_done),
        onActionTapped = { onContinueTapped(false) },
    )
}

@Composable
internal fun FirmwareUpdateFailedNeedsBluetoothRecovery(
    onContinueTapped: (allowEndOfUpdateTune: Boolean) -> Unit,
) {
    // Unlike FirmwareUpdateFailed, confirming the reader reset calls back with true.
    BluetoothUpdateFailedResult(
        title = stringResource(R.string.ippm_card_reader_firmware_error_update_bluetooth),
        subtitle = stringResource(R.string.ippm_card_reader_firmware_error_reset_reader),
        footerText = stringResource(R.string.ippm_card_reader_button_confirm_reader_reset),
        onFooterClick = { onContinueTapped(true) }
    )
}

@Composable
internal fun BluetoothUpdateFailedResult(
    title: String,
    subtitle: String,
    footerText: String,
    onFooterClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(PosMobileDimens.paddingMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) makes this box take all height the footer does not use, which keeps the
        // footer button pinned to the bottom of the padded column.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ResultSpinnerAndIconWidget(
                    false,
                    "FirmwareResultScreen_Icon"
                )
                Spacer(Modifier.height(PosMobileDimens.paddingHuge))
                CircularProgressIndicatorTitleWidget(title, subtitle, "FirmwareResultScreen_Text")
                // The recovery steps sit inside the same centered column, directly under the title
                // and subtitle.
                RecoverSteps()
            }
        }

        // remember keeps the flag across recompositions, and it starts false, so the footer button
        // begins hidden on first composition.
        var showFooterButton by remember { mutableStateOf(false) }

        // The footer button only becomes visible after a short delay.
        DelayEffect(5000) {
            // Writing the state triggers recomposition, and CenterAlignedButtonRow then receives
            // showButton = true.
            showFooterButton = true
        }
        // The button row is always composed, and only its showButton argument changes, so the
        // footer box is part of the layout before and after the delay.
        Box(
            modifier = Modifier.padding(top = PosMobileDimens.paddingMedium).fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            CenterAlignedButtonRow(
                footerText,
                onFooterClick,
                "FirmwareResultScreen_Button",
                showButton = showFooterButton
            )

        }
    }
}

@Composable
private fun RecoverSteps() {
    // Modifier order matters here: the vertical padding is applied before the background, so that
    // spacing lies outside the rounded surfaceVariant card, not inside it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = PosMobileDimens.paddingLarge)
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This leading spacer pairs with the spacer after each step, so the card gets the same
        // inset above the first step and below the last one.
        Spacer(Modifier.height(PosMobileDimens.paddingMedium))
        val steps = stringArrayResource(R.array.ippm_card_reader_pairing_bluetooth_recovery_steps)
        // Steps are numbered from one: the entry at index 2 is shown with "3". If the array is
        // empty, only the leading spacer is drawn.
        steps.forEachIndexed { index, step ->
            BluetoothUpdateFailedRecoveryStep(
                text = step,
                modifier = Modifier.padding(horizontal = PosMobileDimens.paddingMedium),
                number = index + 1
            )
            Spacer(Modifier.height(PosMobileDimens.paddingMedium))
        }
    }
}

@Composable
private fun BluetoothUpdateFailedRecoveryStep(
    text: String,
    modifier: Modifier = Modifier,
    number: Int,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Inside a Row that aligns to the top, this overrides alignment for the badge alone,
        // centering it vertically while the text stays top-aligned. It is fixed at 24dp.
        CircleBackgroundText(
            text = number.toString(),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(24.dp)
        )
        Spacer(Modifier.width(PosMobileDimens.paddingMedium))
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onBackground
        )
    }
}

@Composable
internal fun FirmwareDownloadFailed(
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    @StringRes buttonTextRes: Int,
    onContinueTapped: (allowEndOfUpdateTune: Boolean) -> Unit
) {
    // The caller chooses all three strings by resource id, but the callback always receives false,
    // the same as FirmwareUpdateFailed.
    ResultWidget(
        isSuccess = false,
        title = stringResource(titleRes),
        subtitle = stringResource(subtitleRes), actionText = stringResource(buttonTextRes),
        onActionTapped = { onContinueTapped(false) },
    )
}

@Composable
internal fun FirmwareUpdateSucceeded(
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int?,
    @StringRes buttonTextRes: Int,
    onContinueTapped: (allowEndOfUpdateTune: Boolean) -> Unit
) {
    // Success always calls back with true, allowing the end-of-update tune.
    ResultWidget(
        isSuccess = true,
        title = stringResource(titleRes),
        subtitle = subtitleRes?.let { stringResource(subtitleRes) },
        actionText = stringResource(buttonTextRes),
        onActionTapped = { onContinueTapped(true) },
    )
}
