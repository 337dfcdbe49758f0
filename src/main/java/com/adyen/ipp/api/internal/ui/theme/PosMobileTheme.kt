package com.adyen.ipp.api.internal.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.window.core.layout.WindowSizeClass

/**
 * The Material theme of the SDK's screens; text is drawn at [fontScale] (the previews pass a
 * larger one for tablets). Nothing in the tree reads [windowSizeClass] yet.
 */
@Composable
internal fun PosMobileTheme(
    fontScale: Float = LocalDensity.current.fontScale,
    windowSizeClass: WindowSizeClass? = null,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalDensity provides Density(LocalDensity.current.density, fontScale)) {
        MaterialTheme(content = content)
    }
}
