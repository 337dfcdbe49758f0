/*
 * Shows a DeviceManagementLayout titled with the pairing-confirmation string and given an empty
 * content lambda, so no body content is passed in.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.adyen.ipp.core.R

@Composable
internal fun PairNewDeviceLayout() {
    DeviceManagementLayout(
        title = stringResource(R.string.ippm_card_reader_pairing_confirm),
        content = {}
    )
}
