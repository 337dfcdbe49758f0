package com.adyen.ipp.api.internal.ui.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.delay

/**
 * Composable effect that delays execution of [onFinished] for specified amount of [delayMillis].
 * The delay is recomposition-proof meaning that when a recomposition will happen within the same scope
 * (or after process/activity recreation), the total delay will be adjusted for the time already passed.
 *
 * @param delayMillis Delay time in milliseconds
 * @param onFinished Callback that will be called once the [delayMillis] has passed.
 */
@Composable
internal fun DelayEffect(delayMillis: Long, onFinished: () -> Unit) {
    // Saveable, so the start time survives activity or process recreation and time already elapsed
    // still counts toward the delay.
    val startDateState = rememberSaveable { createStartTimeState() }
    // If the full delay has already passed when this is first composed, the wait is skipped and
    // onFinished runs right away.
    val finished = remember { mutableStateOf(System.currentTimeMillis() - startDateState.longValue >= delayMillis) }

    // Keyed on Unit, so it runs once per entry into composition. Later changes to delayMillis or
    // onFinished are not picked up. Example: delayMillis 3000, recreated after 1000 ms, so it
    // waits 2000.
    LaunchedEffect(Unit) {
        if (!finished.value) {
            // Only wait for the part of the delay that has not passed yet.
            delay(delayMillis - (System.currentTimeMillis() - startDateState.longValue))
            finished.value = true
        }
        onFinished()
    }
}

internal fun createStartTimeState() = mutableLongStateOf(System.currentTimeMillis())
