/*
 * Stacks a title and a smaller subtitle in a centred column, used under a spinner and under
 * ResultWidget's icon. The test tag sits on the column, so tests find the pair as one node.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens

/** The centred title and subtitle under a progress indicator or a result icon. */
@Composable
internal fun CircularProgressIndicatorTitleWidget(title: String, subtitle: String, testTagText: String) {
    Column(modifier = Modifier.testTag(testTagText), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = title, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        // The subtitle is always composed with paddingSmall (8dp) above it; ResultWidget passes an
        // empty string when it has none, which still leaves that gap.
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = PosMobileDimens.paddingSmall),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
    }
}
