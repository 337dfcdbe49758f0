/*
 * Publishes the tablet-size check as a StateFlow that starts at null and is set once by a
 * coroutine launched at construction, so collectors see null and then the result.
 */
package com.adyen.ipp.core.android.system

import android.content.Context
import com.adyen.ipp.core.logging.api.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Whether the device is tablet-sized; null until known.
 */
interface SystemSizeManager {
    fun getDeviceIsTabletSizedStream(): StateFlow<Boolean?>
}

internal class SystemSizeManagerImpl(
    private val context: Context,
    private val scope: CoroutineScope,
    private val systemPropertiesManager: SystemPropertiesManager,
    private val logger: Logger,
) : SystemSizeManager {
    private val isTabletSized = MutableStateFlow<Boolean?>(null)

    /**
     * Computed once from the configuration when the coroutine runs: 600 dp gives true and 599
     * gives false. Later configuration changes are not tracked.
     */
    init {
        // A tablet has at least 600 dp on its smallest side.
        scope.launch { isTabletSized.value = context.resources.configuration.smallestScreenWidthDp >= 600 }
    }

    override fun getDeviceIsTabletSizedStream(): StateFlow<Boolean?> = isTabletSized
}
