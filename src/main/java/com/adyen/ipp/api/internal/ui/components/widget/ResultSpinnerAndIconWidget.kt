/*
 * Shows one 64dp slot that is either an indeterminate spinner or a result icon, so flipping
 * showSpinner swaps them in place without moving the layout.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * A spinner while [showSpinner] holds, else the result icon: a check for success, a warning for
 * failure.
 */
@Composable
internal fun ResultSpinnerAndIconWidget(showSpinner: Boolean, testTagText: String, isSuccess: Boolean = false) {
    // Both branches share this modifier, so the spinner and the icon have the same size and the
    // same test tag.
    val modifier = Modifier.size(64.dp).testTag(testTagText)
    if (showSpinner) {
        CircularProgressIndicator(modifier = modifier)
    } else {
        // isSuccess only matters once the spinner is gone; left at its default false, the icon is
        // the error-tinted warning, so showSpinner = false alone shows a failure.
        Icon(
            imageVector = if (isSuccess) Icons.Filled.CheckCircle else Icons.Filled.Warning,
            contentDescription = null,
            modifier = modifier,
            tint = if (isSuccess) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
        )
    }
}
