@file:JvmName("BackendLocalizedStringResourceMapperKt")

package com.adyen.ipp.core.localization

import com.adyen.ipp.core.android.ui.UiString
import com.adyen.ipp.core.localization.model.BackendLocalizedString

import valneren.Loader

// Loads the native library when this file's class is initialized.
private val nativeInit: Unit = run {
    System.loadLibrary("ipp_c")
    Loader.l(1164086789)
}

/**
 * Calling this initializes the file class, which loads the library first.
 */
internal external fun `_access$toUiString`(value: BackendLocalizedString): UiString
