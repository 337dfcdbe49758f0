/*
 * Draws the tap-to-pay result screen by forwarding to a composable in the ipp_pttp native library,
 * which the file loads when its class is initialized.
 */
package com.adyen.ipp.t2p.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

import com.adyen.ipp.t2p.mvi.TapToPayUiState
import com.whitecryption.annotation.FunctionGroup

import valneren.Loader

private val nativesLoaded: Unit = run {
    System.loadLibrary("ipp_pttp")
    Loader.l(665637155)
}

/**
 * onClose is passed as the primary click and onBack as the secondary one, and both the changed and
 * default flags start at 0.
 */
@Composable
internal fun TapToPayResultScreen(state: TapToPayUiState, onClose: () -> Unit, onBack: () -> Unit, modifier: Modifier = Modifier) =
    a(state, onClose, onBack, modifier, currentComposer, 0, 0)

@FunctionGroup(name = "speed") internal external fun a(state: TapToPayUiState, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int, defaultFlags: Int): Unit

// Restart lambda that re-runs the result screen with the same arguments.
private fun resultScreenUpdate(state: TapToPayUiState, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit, modifier: Modifier, changedFlags: Int, defaultFlags: Int): Function2<Composer, Int, Unit> =
    { composer, changed -> a(state, onPrimaryClick, onSecondaryClick, modifier, changedFlags, defaultFlags, composer, changed) }

/**
 * Differs from the seven-parameter overload by taking the changed and default flags before the
 * composer. The restart lambda above calls this overload.
 */
internal external fun a(state: TapToPayUiState, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit, modifier: Modifier, changedFlags: Int, defaultFlags: Int, composer: Composer, changed: Int): Unit
