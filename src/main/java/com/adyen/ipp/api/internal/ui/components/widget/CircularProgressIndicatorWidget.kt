/*
 * Puts an indeterminate Material spinner above the title widget in one column and centres both in
 * whatever space the caller's modifier gives.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens

/** A spinning progress indicator with the title and subtitle under it, centred in its space. */
@Composable
internal fun CircularProgressIndicatorWidget(
    title: String,
    subtitle: String,
    testTagText: String,
    modifier: Modifier = Modifier,
) {
    // The vertical centring only shows when the modifier gives the column more height than its
    // content, as fillMaxSize does.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No progress value is passed, so it spins without end, with paddingMedium (16dp) below
        // it; the test tag is on the title column, not on the spinner.
        CircularProgressIndicator(modifier = Modifier.padding(bottom = PosMobileDimens.paddingMedium))
        CircularProgressIndicatorTitleWidget(title, subtitle, testTagText)
    }
}
