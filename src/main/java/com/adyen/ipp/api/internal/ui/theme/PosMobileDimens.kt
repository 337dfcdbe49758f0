package com.adyen.ipp.api.internal.ui.theme

import androidx.compose.ui.unit.dp

/** The spacing steps of the SDK's screens. */
internal object PosMobileDimens {
    val paddingSmall = 8.dp
    val paddingMedium = 16.dp
}
