package com.adyen.ipp.api.internal.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The Material theme of the SDK's screens. */
@Composable
internal fun PosMobileTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
