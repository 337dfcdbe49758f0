package com.adyen.ipp.t2p.ui.composable.present.kiosk

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType.Front.NfcFrontPosition
import com.adyen.ipp.t2p.ui.composable.present.component.CardReadingState

// The kiosk static-front present card is drawn by the native ipp_pttp, like its dynamic neighbour.
private val nativeInit = run { System.loadLibrary("ipp_pttp") }

external fun a(showCard: Boolean, title: String, subtitle: String, hint: String, readingState: CardReadingState, position: NfcFrontPosition, onTap: () -> Unit, modifier: Modifier, composer: Composer, changed: Int, defaults: Int)
