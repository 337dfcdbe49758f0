package com.adyen.ipp.api.internal.ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.adyen.ipp.core.android.ui.UiString

/**
 * Resolves this [UiString] to the text shown in the UI.
 */
@Composable
internal fun UiString.resolve(): String {
    // Adding another UiString subtype breaks compilation here until it is handled.
    return when (this) {
        is UiString.Resource -> stringResource(id = resId, formatArgs = *args)
        is UiString.Value -> value
    }
}
