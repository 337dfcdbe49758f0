/*
 * Draws the standard present-card layout as a column: the payment amount row, a centre video that
 * fades in, then the card reading indicator and a last native composable. CenterContent creates
 * the video's readiness state, remembers it, and passes it to the native VideoView factory. The
 * alpha animation follows that state. Two listener builders route MediaPlayer callbacks to native
 * handlers, and one of them also carries the view and the readiness state.
 */
package com.adyen.ipp.t2p.ui.composable.present.standard

import android.content.Context
import android.media.MediaPlayer
import android.widget.VideoView
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.adyen.ipp.api.internal.ui.components.widget.PaymentAmountWidgetLarge
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.t2p.mvi.TapToPayUiState
import com.adyen.ipp.t2p.ui.composable.present.component.CardReadingState
import com.adyen.ipp.t2p.ui.composable.present.component.a
import valneren.Loader

@JvmField
var videoFadeCount: Int = 0

// Loads the native library, binds this file's native methods and runs the native setup.
private val nativeInit = run {
    System.loadLibrary("ipp_pttp")
    Loader.l(-199631970)
    // Runs after the library is loaded and the methods are bound, so the native setup call comes
    // last in the file's initialisation.
    `$ipp_pttp$COI`()
}

private fun videoErrorListener(): MediaPlayer.OnErrorListener {
    // The native handler's Boolean becomes the listener's result; under MediaPlayer's contract,
    // false makes the player go on to call its completion listener.
    return MediaPlayer.OnErrorListener { mediaPlayer, what, extra -> a(mediaPlayer, what, extra) }
}

private fun videoPreparedListener(view: VideoView, isVideoReady: MutableState<Boolean>): MediaPlayer.OnPreparedListener {
    // Passes the captured view and readiness state, together with the prepared player, to the
    // native handler.
    return MediaPlayer.OnPreparedListener { mediaPlayer -> a(view, isVideoReady, mediaPlayer) }
}

private external fun `$ipp_pttp$COI`()

external fun a(context: Context, isVideoReady: MutableState<Boolean>, viewContext: Context): VideoView

external fun a(modifier: Modifier, changed: Int, defaults: Int, composer: Composer, changed1: Int): Unit?

internal external fun a(state: TapToPayUiState, composer: Composer, changed: Int): Unit?

internal external fun a(state: TapToPayUiState, cardResultDotsIndicatorCallback: () -> Unit, modifier: Modifier, changed: Int, defaults: Int, composer: Composer, changed1: Int): Unit?

external fun a(view: VideoView, isVideoReady: MutableState<Boolean>, mediaPlayer: MediaPlayer)

@Composable
fun CenterContent(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val isVideoReady = remember { mutableStateOf(false) }
    // TweenSpec(100, 100) waits 100 ms and then fades over 100 ms, so the video goes from
    // invisible to opaque about 200 ms after isVideoReady turns true.
    val videoAlpha = animateFloatAsState(
        if (isVideoReady.value) 1.0f else 0.0f,
        TweenSpec(100, 100),
        label = "video fade in",
    )
    Row(modifier = modifier) {
        // The factory runs when the view is first created. It receives the outer LocalContext, the
        // factory's own context, and the readiness state that drives the fade.
        AndroidView(
            factory = { a(context, isVideoReady, it) },
            modifier = Modifier.fillMaxHeight(0.7f).align(Alignment.CenterVertically).alpha(videoAlpha.value),
        )
    }
}

@Composable
internal fun StandardDefaultPresentCard(
    state: TapToPayUiState,
    cardResultDotsIndicatorCallback: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = PosMobileDimens.paddingSmall).fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Keyed on the three flags, so a new CardReadingState is made only when one of them
        // changes; otherwise the same instance is reused.
        val readingState = remember(state.isCardReading, state.isCardRead, state.isCardReadFailed) {
            CardReadingState(state.isCardReading, state.isCardRead, state.isCardReadFailed)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            PaymentAmountWidgetLarge(
                { a(state, currentComposer, 0) },
                { b(state, currentComposer, 0) },
            )
        }
        // weight(1.0f) gives the video all the height left over after the amount row and the
        // widgets below it.
        CenterContent(Modifier.weight(1.0f))
        a(readingState, cardResultDotsIndicatorCallback, Modifier, currentComposer, 0, 4)
        a(currentComposer, 0)
    }
}

external fun a(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean

internal external fun b(state: TapToPayUiState, composer: Composer, changed: Int): Unit?
