package com.adyen.ipp.t2p.ui.composable.present.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// The standard present card's card-result dots and its foot are drawn by the native ipp_pttp.
private val nativeInit = run { System.loadLibrary("ipp_pttp") }

external fun a(readingState: CardReadingState, cardResultDotsIndicatorCallback: () -> Unit, modifier: Modifier, composer: Composer, changed: Int, defaults: Int)

external fun a(composer: Composer, changed: Int)
