/*
 * Draws text centred on a circle filled with the theme's secondaryContainer colour; nothing here
 * sets a size, so the circle's size comes from the caller's modifier or from the text.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A short text (a step number) on a filled circle. */
@Composable
internal fun CircleBackgroundText(text: String, modifier: Modifier = Modifier) {
    // The background is chained after the caller's modifier, so a size or padding the caller sets
    // bounds the circle.
    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.secondaryContainer, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, style = MaterialTheme.typography.labelLarge)
    }
}
