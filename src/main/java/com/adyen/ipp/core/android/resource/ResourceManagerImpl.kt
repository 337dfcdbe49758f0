/*
 * Resolves strings and string arrays by resource id through the supplied Context, and turns
 * UiString values into text for display.
 */
package com.adyen.ipp.core.android.resource

import android.content.Context

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

import com.adyen.ipp.core.android.ui.UiString

/**
 * Default implementation for the resource manager.
 */
internal class ResourceManagerImpl(context: Context) : ResourceManager {

    /**
     * Keeps the Context exactly as passed, so lookups follow that context's configuration, such as
     * its locale.
     */
    private val context = context

    override fun getString(@StringRes idRes: Int): String = context.getString(idRes)

    override fun getStringArray(@ArrayRes idRes: Int): Array<String> = context.resources.getStringArray(idRes)

    override fun resolveUiString(uiString: UiString): String {
        // A Value is returned unchanged. For a Resource, the spread operator passes each stored
        // arg as a separate format argument to getString.
        return when (uiString) {
            is UiString.Value -> uiString.value
            is UiString.Resource -> context.resources.getString(uiString.resId, *uiString.args)
        }
    }
}
