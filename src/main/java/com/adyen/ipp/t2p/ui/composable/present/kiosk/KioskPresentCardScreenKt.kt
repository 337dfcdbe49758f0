/*
 * Renders the kiosk present-card screen in two steps. It first derives the card texts, reading
 * state and tap handler from the UI state, then hands them to the composable that matches the
 * configured NFC animation. Front Static and Front Dynamic differ only in how the position is
 * passed, while Directional also receives the merchant logo provider. Animation types other than
 * these three draw nothing.
 */
package com.adyen.ipp.t2p.ui.composable.present.kiosk

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType
import com.adyen.ipp.t2p.CardLayoutParams
import com.adyen.ipp.t2p.mvi.TapToPayUiState
import com.adyen.ipp.t2p.mvi.TapToPayUserAction
import valneren.Loader

// Loads the native library and binds this file's native methods.
private val nativeInit = run {
    System.loadLibrary("ipp_pttp")
    Loader.l(706002285)
}

/**
 * Each call of the returned lambda forwards the same onUserAction to the native one-argument
 * overload; nothing else is captured.
 */
private fun wrapUserAction(onUserAction: (TapToPayUserAction) -> Unit): () -> Unit? {
    return { a(onUserAction) }
}

internal external fun a(ttpState: TapToPayUiState, onUserAction: (TapToPayUserAction) -> Unit, composer: Composer, changed: Int): CardLayoutParams

internal external fun a(nfcAnimation: TapToPayKioskAnimationType, scaffoldPadding: PaddingValues, ttpState: TapToPayUiState, merchantLogoProvider: () -> Int, ignoreScaffoldPadding: Boolean, onUserAction: (TapToPayUserAction) -> Unit, changed: Int, composer: Composer, changed1: Int): Unit?

internal external fun a(onUserAction: (TapToPayUserAction) -> Unit): Unit?

@Composable
internal fun KioskPresentCardScreen(
    nfcAnimation: TapToPayKioskAnimationType,
    scaffoldPadding: PaddingValues,
    ttpState: TapToPayUiState,
    merchantLogoProvider: () -> Int,
    ignoreScaffoldPadding: Boolean,
    onUserAction: (TapToPayUserAction) -> Unit,
) {
    // Computed on every composition before the branch, so all three animation types share one set
    // of title, subtitle, hint, reading state and onTap.
    val cardLayout = a(ttpState, onUserAction, currentComposer, 0)
    when (nfcAnimation) {
        is TapToPayKioskAnimationType.Front.Static -> {
            // Built anew on each composition, unlike the remembered Directional modifier.
            val modifier = Modifier.padding(scaffoldPadding)
            a(ttpState.showCard, cardLayout.title, cardLayout.subtitle, cardLayout.hint, cardLayout.readingState, nfcAnimation.position, cardLayout.onTap, modifier, currentComposer, 0, 0)
        }
        is TapToPayKioskAnimationType.Front.Dynamic -> {
            val modifier = Modifier.padding(scaffoldPadding)
            // Dynamic passes its x and y biases separately, where Static passes a single position.
            a(ttpState.showCard, cardLayout.title, cardLayout.subtitle, cardLayout.hint, cardLayout.readingState, nfcAnimation.xBias, nfcAnimation.yBias, cardLayout.onTap, modifier, currentComposer, 0, 0)
        }
        is TapToPayKioskAnimationType.Directional -> {
            // ignoreScaffoldPadding is honoured only for Directional. Both Front variants always
            // pad. The modifier is rebuilt when the flag or the padding changes.
            val modifier = remember(ignoreScaffoldPadding, scaffoldPadding) {
                if (ignoreScaffoldPadding) Modifier else Modifier.padding(scaffoldPadding)
            }
            // Only this branch forwards merchantLogoProvider, and it passes it as a provider
            // rather than as a resolved value.
            a(ttpState.showCard, cardLayout.title, cardLayout.subtitle, cardLayout.hint, cardLayout.readingState, nfcAnimation.position, merchantLogoProvider, cardLayout.onTap, modifier, currentComposer, 0, 0)
        }
        else -> {}
    }
}
