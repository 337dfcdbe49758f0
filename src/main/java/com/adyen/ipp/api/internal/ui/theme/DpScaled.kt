package com.adyen.ipp.api.internal.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * This many dp scaled with the font scale that [PosMobileTheme] provides, so icons grow with the
 * text.
 */
@Composable
internal fun Int.dpScaled(): Dp = (this * LocalDensity.current.fontScale).dp
