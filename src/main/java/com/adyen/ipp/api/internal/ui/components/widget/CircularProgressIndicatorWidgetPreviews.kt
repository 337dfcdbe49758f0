/*
 * Previews CircularProgressIndicatorWidget with a fixed test title and subtitle and an empty test
 * tag, drawn directly without a Surface, through a PreviewConfiguration lambda.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.runtime.Composable

import com.adyen.ipp.api.internal.ui.preview.PreviewConfiguration

@Composable
fun renderWidgetPreview(
    configuration: PreviewConfiguration
) {
    CircularProgressIndicatorWidget(
        title = "Test title",
        subtitle = "Test subtitle",
        testTagText = ""
    )
}

val widgetPreview: @Composable (PreviewConfiguration) -> Unit = { renderWidgetPreview(it) }
