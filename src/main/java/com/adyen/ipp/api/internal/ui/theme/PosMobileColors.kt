package com.adyen.ipp.api.internal.ui.theme

import androidx.compose.ui.graphics.Color

/** Colours the SDK's screens use beside the Material colour scheme. */
internal object PosMobileColors {
    val progressSecondary = Color(0xFF0ABF53)
}
