package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import androidx.compose.runtime.MutableState

/*
 * Runs the action only while the given state is true.
 */
internal class ConditionalActionEffect(
    private val action: () -> Unit,
    private val isVisible: MutableState<Boolean>
) {
    operator fun invoke() {
        // The state is read on each call, so the action is skipped while the state is false.
        if (isVisible.value) {
            action.invoke()
        }
    }
}
