/*
 * Reads orientation and night mode from the context's current configuration on every call and
 * caches nothing.
 */
package com.adyen.ipp.core.android.system

import android.content.Context
import android.content.res.Configuration

/**
 * The device's orientation and theme.
 */
interface SystemPropertiesManager {
    fun getDeviceIsLandscape(): Boolean

    fun getDeviceIsInDarkMode(): Boolean
}

internal class SystemPropertiesManagerImpl(private val context: Context) : SystemPropertiesManager {
    override fun getDeviceIsLandscape(): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * The mask keeps only the night bits of uiMode, so UI_MODE_NIGHT_NO or an undefined night mode
     * gives false.
     */
    override fun getDeviceIsInDarkMode(): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
