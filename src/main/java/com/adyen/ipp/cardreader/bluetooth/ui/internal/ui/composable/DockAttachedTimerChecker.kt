package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable

import kotlinx.coroutines.CoroutineScope

/** Checks the dock connection again and again while a dock is attached (or disconnected). */
internal interface DockAttachedTimerChecker {
    fun cancelTimer()

    fun startTimer(coroutineScope: CoroutineScope)
}
