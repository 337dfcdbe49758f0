/*
 * Starts or cancels a dock-attached timer based on the dock's current state. startTimer reads the
 * dock connection manager's state value once. When the dock is Disconnected or Attached, it
 * launches a DockAttachedTimerStateCollector on the IO dispatcher inside the caller's scope,
 * passing this checker and that scope. In any other state it cancels the stored job instead.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable

import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.device.dock.DockConnectionManager
import com.adyen.ipp.cardreader.DockAttachedTimerStateCollector
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class DockAttachedTimerCheckerImpl(
    internal val dockConnectionManager: DockConnectionManager,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : DockAttachedTimerChecker {

    // Running timer job, set by the state collector; cancelled by cancelTimer
    // or when the dock is neither disconnected nor attached.
    internal var timerJob: Job? = null

    override fun cancelTimer() {
        // Does nothing when no job has been stored yet.
        timerJob?.cancel()
    }

    override fun startTimer(coroutineScope: CoroutineScope) {
        val dockState = dockConnectionManager.state.value
        // Every state other than the two handled ones stops a running timer rather than starting a
        // new one.
        if (dockState !is DockState.Disconnected && dockState !is DockState.Attached) {
            timerJob?.cancel()
        } else {
            coroutineScope.launch(coroutineDispatcherProvider.ioDispatcher) {
                DockAttachedTimerStateCollector(this@DockAttachedTimerCheckerImpl,
                    coroutineScope
                )()
            }
        }
    }
}
