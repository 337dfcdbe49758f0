/*
 * Builds a sample CenterAlignedIconsRow from three wallet icons and exposes it as bare content and
 * as a Surface-wrapped preview lambda taking a PreviewConfiguration.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.adyen.ipp.api.internal.ui.components.WalletIcon
import com.adyen.ipp.api.internal.ui.preview.PreviewConfiguration

import kotlinx.collections.immutable.toImmutableList

@Composable
fun renderIconsRow() {
    // Each WalletIcon becomes a Triple of drawable, content description and test tag, kept in the
    // order GOOGLE_PAY, APPLE_PAY, SAMSUNG_PAY, and the list is made immutable before it is
    // passed.
    CenterAlignedIconsRow(
        items = listOf(
            WalletIcon.GOOGLE_PAY,
            WalletIcon.APPLE_PAY,
            WalletIcon.SAMSUNG_PAY
        ).map { Triple(it.drawableIcon, it.contentDescription, it.testTag) }.toImmutableList()
    )
}

val iconsRowContent: @Composable () -> Unit = { renderIconsRow() }

@Composable
fun renderIconsRowPreview(
    configuration: PreviewConfiguration
) {
    Surface {
        iconsRowContent()
    }
}

val iconsRowPreview: @Composable (PreviewConfiguration) -> Unit = { renderIconsRowPreview(it) }
