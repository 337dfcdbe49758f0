/*
 * Draws a full-width row, padded by paddingMedium (16dp) on every side, that centres one Material
 * button; ResultWidget uses it for its action. The row is composed even when the button is hidden,
 * so its padding still takes space.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens

/** A row with one centred button, left out while [showButton] is false. */
@Composable
internal fun CenterAlignedButtonRow(
    buttonText: String,
    onButtonClick: () -> Unit,
    testTagText: String,
    modifier: Modifier = Modifier,
    showButton: Boolean = true,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(PosMobileDimens.paddingMedium),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Hiding drops the button from composition rather than disabling it, so no node with the
        // test tag exists while showButton is false.
        if (showButton) {
            // The caller's modifier goes to the row, and the button gets a fresh Modifier that
            // carries only the test tag.
            Button(onClick = onButtonClick, modifier = Modifier.testTag(testTagText)) {
                Text(text = buttonText)
            }
        }
    }
}
