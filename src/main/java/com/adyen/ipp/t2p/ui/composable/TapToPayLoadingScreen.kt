/*
 * Draws the tap-to-pay loading layout: a progress indicator with a title and message taken from
 * the UI state, above an invisible button row, using functions from the ipp_pttp native library.
 */
package com.adyen.ipp.t2p.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.adyen.ipp.api.internal.ui.components.widget.CenterAlignedButtonRow
import com.adyen.ipp.api.internal.ui.components.widget.CircularProgressIndicatorWidget
import com.adyen.ipp.t2p.mvi.TapToPayUiState

import valneren.Loader

/**
 * A top-level initializer runs when this file's class is first initialized, so calling any
 * function here loads the library before the external functions are reached.
 */
private val nativesLoaded: Unit = run {
    System.loadLibrary("ipp_pttp")
    Loader.l(999408069)
}

internal external fun a(state: TapToPayUiState, modifier: Modifier, changedFlags: Int, defaultFlags: Int, composer: Composer, changed: Int): Unit

/**
 * Full-screen loading layout with a progress indicator.
 */
@Composable internal fun TapToPayLoadingScreen(state: TapToPayUiState, modifier: Modifier = Modifier) {
  Column(modifier = modifier.fillMaxSize().testTag("TapToPayLoadingScreen"), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
      CircularProgressIndicatorWidget(stringResource(state.loadingTitleRes), stringResource(state.loadingMessageRes), "TapToPayResultScreen_Loading", Modifier.weight(1f))
      // Alpha 0 hides the row, but the row still takes layout height, and the weighted indicator
      // above fills only the space left over.
      CenterAlignedButtonRow("", ::a, "", Modifier.alpha(0f))
  }
}

external fun a(): Unit
