package com.adyen.ipp.core.android.app

import android.app.Application
import com.adyen.ipp.core.startup.StartupAgent
import kotlinx.coroutines.CoroutineScope

/**
 * Follows whether the host app is in the foreground; it starts with the SDK as a startup agent.
 */
interface AppForegroundHandler : StartupAgent

internal class DefaultAppForegroundHandler(
    private val scope: CoroutineScope,
    private val context: Application,
) : AppForegroundHandler
