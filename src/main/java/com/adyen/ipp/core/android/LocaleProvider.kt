package com.adyen.ipp.core.android

import android.content.Context
import java.util.Locale

/**
 * The locale the device is set to.
 */
interface LocaleProvider {
    val locale: Locale
}

internal class DefaultLocaleProvider(private val context: Context) : LocaleProvider {
    override val locale: Locale get() = context.resources.configuration.locales[0]
}
