/*
 * Rechecks the dock connection and keeps a recheck timer job running only while the dock reports
 * Attached.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.DockAttachedTimerCheckerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DockAttachedTimerStateCollector(
    private val timerChecker: DockAttachedTimerCheckerImpl,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke() {
        timerChecker.dockConnectionManager.checkConnection()
        if (timerChecker.dockConnectionManager.state.value is DockState.Attached) {
            // The old job is cancelled before a new one is stored, so it does not keep running
            // beside the new one. A state that is not Attached only cancels it.
            timerChecker.timerJob?.cancel()
            timerChecker.timerJob = scope.launch {
                DockAttachedRecheck(timerChecker, scope).run()
            }
        } else {
            timerChecker.timerJob?.cancel()
        }
    }
}
