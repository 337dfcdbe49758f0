package com.adyen.ipp.api.internal.ui.media

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember

/**
 * One sound's player: start plays it from its beginning, stop halts it. A resource the platform
 * cannot open gives no player, and both then do nothing, as they do once it is released.
 */
public class SoundDescriptor internal constructor(private var player: MediaPlayer?) {

    public fun start() {
        player?.run { seekTo(0); start() }
    }

    public fun stop() {
        player?.run { if (isPlaying) pause() }
    }

    internal fun release() {
        player?.release()
        player = null
    }
}

/**
 * The player of [sound] for as long as the caller stays composed with the same sound; it is
 * released on leaving, and stopped first when [stopOnDispose] is set.
 */
@Composable
internal fun sound(context: Context, sound: Sound, stopOnDispose: Boolean): SoundDescriptor {
    val descriptor = remember(sound) { SoundDescriptor(MediaPlayer.create(context, sound.resource)) }
    DisposableEffect(descriptor) {
        onDispose {
            if (stopOnDispose) descriptor.stop()
            descriptor.release()
        }
    }
    return descriptor
}
