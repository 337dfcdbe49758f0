@file:JvmName("PreviewConfigurationKt")

package com.adyen.ipp.api.internal.ui.preview

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.computeWindowSizeClass

import com.adyen.ipp.api.internal.ui.theme.PosMobileTheme


/**
 * Common wrapper for previewing internal POS Mobile screens.
 *
 * It provides a [PosMobileTheme] and calculates the device's window size class and
 * whether it is portrait or landscape, based on the provided preview device information
 * and passes it on as the [PreviewConfiguration].
 */
@Composable
internal fun ConfiguredPreview(
    modifier: Modifier = Modifier,
    content: @Composable (PreviewConfiguration) -> Unit,
) {
    val density = LocalDensity.current
    val windowInfo = LocalWindowInfo.current
    // The container size is in pixels, so dividing by density gives dp. For example, 1080 px at
    // density 2.625 is about 411 dp, which is compact.
    val windowSizeClass = WindowSizeClass.BREAKPOINTS_V1.computeWindowSizeClass(
        widthDp = windowInfo.containerSize.width / density.density,
        heightDp = windowInfo.containerSize.height / density.density,
    )

    val configuration = windowInfo.containerSize
    val isLandscape = remember(configuration) {
        // A square window counts as portrait.
        windowInfo.containerSize.width > windowInfo.containerSize.height
    }

    // For Tablets
    val fontScale = remember(windowSizeClass) {
        // The largest breakpoint is checked first, because a width of 840 dp or more also passes
        // the 600 check. For example, 900 dp gives a font scale of 1.5.
        when {
            windowSizeClass.isWidthAtLeastBreakpoint(840) -> 1.5f // Large/Desktop
            windowSizeClass.isWidthAtLeastBreakpoint(600) -> 1.25f // Expanded/Tablet

            else -> 1f // Compact/Phone
        }
    }

    // The same instance is reused until the orientation changes.
    val previewConfiguration = remember(isLandscape) {
        PreviewConfiguration(isLandscape)
    }

    PosMobileTheme(
        fontScale = fontScale,
        windowSizeClass = windowSizeClass,
    ) {
        Surface(modifier = modifier, color = MaterialTheme.colorScheme.background) {
            content(previewConfiguration)
        }
    }
}
