/*
 * Previews ResultWidget for a success and a failure outcome; the two calls differ only in
 * isSuccess and share the same test title, subtitle and "Continue" action text. Each render
 * function is wrapped in a lambda taking a PreviewConfiguration, and neither sample uses a
 * Surface.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.runtime.Composable

import com.adyen.ipp.api.internal.ui.preview.PreviewConfiguration

@Composable
fun renderSuccessResultPreview(
    configuration: PreviewConfiguration
) {
    ResultWidget(
        isSuccess = true,
        title = "Test title",
        subtitle = "Test subtitle",
        actionText = "Continue"
    )
}

val successResultPreview: @Composable (PreviewConfiguration) -> Unit = { renderSuccessResultPreview(it) }

@Composable
fun renderFailureResultPreview(
    configuration: PreviewConfiguration
) {
    ResultWidget(
        isSuccess = false,
        title = "Test title",
        subtitle = "Test subtitle",
        actionText = "Continue"
    )
}

val failureResultPreview: @Composable (PreviewConfiguration) -> Unit = { renderFailureResultPreview(it) }

@Composable
fun renderEmptyResult() {
}

val emptyResultContent: @Composable () -> Unit = { renderEmptyResult() }
