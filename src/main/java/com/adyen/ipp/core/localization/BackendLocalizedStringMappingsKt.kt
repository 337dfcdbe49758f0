@file:JvmName("BackendLocalizedStringMappingsKt")

package com.adyen.ipp.core.localization

import com.adyen.ipp.core.localization.model.BackendLocalizedString

import valneren.Loader

// Loads the native library when this file's class is initialized.
private val nativeInit: Unit = run {
    System.loadLibrary("ipp_c")
    Loader.l(-1661336594)
}

/**
 * Nullable, so callers must handle a string that has no resource id.
 */
val BackendLocalizedString.stringResource: Int?
    external get
