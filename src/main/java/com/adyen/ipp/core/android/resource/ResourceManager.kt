/*
 * Looks up strings by resource id and turns a UiString, either a literal value or a resource
 * reference, into text.
 */
package com.adyen.ipp.core.android.resource

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

import com.adyen.ipp.core.android.ui.UiString

internal interface ResourceManager {

    fun getString(@StringRes idRes: Int): String

    fun getStringArray(@ArrayRes idRes: Int): Array<String>

    fun resolveUiString(uiString: UiString): String
}
