/*
 * Gives two samples of CircularProgressIndicatorTitleWidget that differ only in subtitle length: a
 * one-line subtitle and one with an embedded line break. Each sample is built as a chain of a
 * render function, a bare content lambda calling it, and a Surface-wrapped preview lambda taking a
 * PreviewConfiguration.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.adyen.ipp.api.internal.ui.preview.PreviewConfiguration

val titleShortContent: @Composable () -> Unit = { renderTitleShort() }

@Composable
fun renderTitleShort() {
    CircularProgressIndicatorTitleWidget(
        title = "Title",
        subtitle = "Subtitle short",
        testTagText = ""
    )
}

@Composable
fun renderTitleShortPreview(
    configuration: PreviewConfiguration
) {
    Surface {
        titleShortContent()
    }
}

val titleShortPreview: @Composable (PreviewConfiguration) -> Unit = { renderTitleShortPreview(it) }

val titleLongContent: @Composable () -> Unit = { renderTitleLong() }

@Composable
fun renderTitleLong() {
    // The \n splits the subtitle across two lines, so this sample shows the widget with a taller
    // subtitle than the short one.
    CircularProgressIndicatorTitleWidget(
        title = "Title",
        subtitle = "Subtitle long \nsecond line goes here!",
        testTagText = ""
    )
}

@Composable
fun renderTitleLongPreview(
    configuration: PreviewConfiguration
) {
    Surface {
        titleLongContent()
    }
}

val titleLongPreview: @Composable (PreviewConfiguration) -> Unit = { renderTitleLongPreview(it) }
