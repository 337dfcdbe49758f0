/*
 * Helpers that wrap nullable strings as UiString and resolve UiString back to text, passing
 * resource lookup to ResourceManager.
 */
package com.adyen.ipp.core.android.ui

import com.adyen.ipp.core.android.resource.ResourceManager

internal fun String?.toUiString(): UiString? = this?.let { UiString.Value(it) }

internal fun UiString?.orEmpty() = this ?: UiString.Value("")

internal fun UiString?.resolve(resourceManager: ResourceManager): String =
    when (this) {
        // A missing UiString resolves to empty text.
        null -> ""
        is UiString.Value -> value
        is UiString.Resource -> resourceManager.resolveUiString(this)
    }
