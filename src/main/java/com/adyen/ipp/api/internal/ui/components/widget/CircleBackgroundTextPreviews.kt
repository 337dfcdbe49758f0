/*
 * Previews CircleBackgroundText showing the single character "1" at a fixed 32 by 32 dp size,
 * drawn without a Surface, through a lambda that takes a PreviewConfiguration.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.adyen.ipp.api.internal.ui.preview.PreviewConfiguration

@Composable
fun renderCircleTextPreview(
    configuration: PreviewConfiguration
) {
    CircleBackgroundText(
        text = "1",
        modifier = Modifier.size(32.dp)
    )
}

val circleTextPreview: @Composable (PreviewConfiguration) -> Unit = { renderCircleTextPreview(it) }
