/*
 * Two overloads render a description text, one taking AnnotatedString so span styling is kept and
 * one taking a plain String. Both apply the same medium padding, secondary colour and bodyLarge
 * style.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens

/**
 * Screen description widget that is used on screen description area.
 * @param text that is displayed
 * @param modifier text content modifier
 */
@Composable
fun ScreenDescriptionWidget(
    text: AnnotatedString,
    modifier: Modifier = Modifier
) {
    // The padding is chained after the caller's modifier, so anything the caller sets sits outside
    // the medium padding.
    Text(
        text = text,
        modifier = modifier.padding(PosMobileDimens.paddingMedium),
        color = MaterialTheme.colorScheme.secondary,
        style = MaterialTheme.typography.bodyLarge,
    )
}

/**
 * This mirrors the AnnotatedString overload; a styling change made in one has to be repeated here
 * to keep them matching.
 */
@Composable
fun ScreenDescriptionWidget(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier.padding(PosMobileDimens.paddingMedium),
        color = MaterialTheme.colorScheme.secondary,
        style = MaterialTheme.typography.bodyLarge,
    )
}
