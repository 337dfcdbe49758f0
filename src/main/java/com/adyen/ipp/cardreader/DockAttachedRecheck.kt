/*
 * Waits half a second, then starts the dock-attached checker's timer in the given scope.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.DockAttachedTimerCheckerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DockAttachedRecheck(
    private val checker: DockAttachedTimerCheckerImpl,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        // The delay is cancellable, so cancelling the caller during it means the timer is never
        // started.
        delay(500)

        checker.startTimer(scope)
    }
}
