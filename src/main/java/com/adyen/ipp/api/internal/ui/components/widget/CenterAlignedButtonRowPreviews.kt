/*
 * Shows CenterAlignedButtonRow with sample text, a click handler that does nothing and a fixed
 * test tag, both as bare content and as a preview lambda.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.adyen.ipp.api.internal.ui.preview.PreviewConfiguration

@Composable
fun renderButtonRow() {
    CenterAlignedButtonRow(
        buttonText = "Button",
        onButtonClick = {},
        testTagText = "TestTag"
    )
}

val buttonRowContent: @Composable () -> Unit = { renderButtonRow() }

@Composable
fun renderButtonRowPreview(
    configuration: PreviewConfiguration
) {
    // Surface gives the row the theme's surface background and matching content color.
    Surface {
        buttonRowContent()
    }
}

val buttonRowPreview: @Composable (PreviewConfiguration) -> Unit = { renderButtonRowPreview(it) }
