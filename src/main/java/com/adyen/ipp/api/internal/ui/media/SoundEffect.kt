/*
 * Starts a Sound's descriptor when the composable enters composition or the sound changes; the
 * variants differ in whether the descriptor or the effect stops it.
 */
package com.adyen.ipp.api.internal.ui.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun AutoDisposeSoundEffect(sound: Sound) {
    val soundDescriptor = sound(LocalContext.current, sound, stopOnDispose = true)

    LaunchedEffect(sound) {
        soundDescriptor.start()
    }
}

@Composable
internal fun SoundEffect(sound: Sound) {
    val soundDescriptor = sound(LocalContext.current, sound, stopOnDispose = false)

    DisposableEffect(sound) {
        soundDescriptor.start()
        // Runs on leaving composition or before restarting for a new sound.
        onDispose {
            soundDescriptor.stop()
        }
    }
}
