/*
 * Renders the result of a card reader pairing attempt. The success flag selects both the title and
 * subtitle string resources and is also passed on to ResultLayout. The continue button forwards to
 * onClick.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.adyen.ipp.api.internal.ui.components.ResultLayout
import com.adyen.ipp.core.R

@Composable
internal fun PairingResultLayout(success: Boolean, onClick: () -> Unit) {
    // Both resource choices follow the same flag. True always pairs the success title with the
    // reader-paired subtitle; false pairs the failure title with the check-settings subtitle.
    val title = if (success) R.string.ippm_card_reader_pairing_success
        else R.string.ippm_card_reader_pairing_error_pairing_failed
    val subtext = if (success) R.string.ippm_card_reader_pairing_reader_paired
        else R.string.ippm_card_reader_pairing_error_check_settings
    ResultLayout(
        isSuccess = success,
        title = stringResource(title),
        subtitle = stringResource(subtext),
        buttonText = stringResource(R.string.ippm_common_button_continue),
        onButtonClick = onClick
    )
}
