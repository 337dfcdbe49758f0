/*
 * Composable that takes offline firmware version strings and a callback that receives the chosen
 * version string.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun OfflineFirmwareUpdates(
    offlineFirmwareVersions: ImmutableList<String>,
    onOfflineUpdateClicked: (String) -> Unit,
) {
}
