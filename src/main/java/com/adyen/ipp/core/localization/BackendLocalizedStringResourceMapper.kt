/*
 * Maps BackendLocalizedString values to UiString through native methods, with one form that
 * returns UiString and one that returns a nullable UiString. The companion's init loads ipp_c when
 * the class initializes.
 */
package com.adyen.ipp.core.localization

import com.adyen.ipp.core.android.ui.StringResourceMapper
import com.adyen.ipp.core.android.ui.UiString
import com.adyen.ipp.core.localization.model.BackendLocalizedString

import valneren.Loader

internal class BackendLocalizedStringResourceMapper : StringResourceMapper<BackendLocalizedString> {

    companion object {

        init {
            System.loadLibrary("ipp_c")
            Loader.l(1197771745)
        }
    }

    external override fun mapToUiString(value: BackendLocalizedString): UiString

    external override fun mapToUiStringOrNull(value: BackendLocalizedString): UiString?
}
