/*
 * Shows ResultSpinnerAndIconWidget in its two modes set by showSpinner, true for the spinner
 * sample and false for the icon sample, each with an empty test tag and exposed as a
 * PreviewConfiguration lambda.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.runtime.Composable

import com.adyen.ipp.api.internal.ui.preview.PreviewConfiguration

@Composable
fun renderSpinnerPreview(
    configuration: PreviewConfiguration
) {
    ResultSpinnerAndIconWidget(
        showSpinner = true,
        testTagText = ""
    )
}

val spinnerPreview: @Composable (PreviewConfiguration) -> Unit = { renderSpinnerPreview(it) }

@Composable
fun renderIconPreview(
    configuration: PreviewConfiguration
) {
    ResultSpinnerAndIconWidget(
        showSpinner = false,
        testTagText = ""
    )
}

val iconPreview: @Composable (PreviewConfiguration) -> Unit = { renderIconPreview(it) }
