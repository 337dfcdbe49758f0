package com.adyen.ipp.t2p.ui.composable.present.kiosk

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType.Directional.NfcDirectionalPosition
import com.adyen.ipp.t2p.ui.composable.present.component.CardReadingState

// The kiosk directional present card is drawn by the native ipp_pttp, like its dynamic neighbour.
private val nativeInit = run { System.loadLibrary("ipp_pttp") }

external fun a(showCard: Boolean, title: String, subtitle: String, hint: String, readingState: CardReadingState, position: NfcDirectionalPosition, merchantLogoProvider: () -> Int, onTap: () -> Unit, modifier: Modifier, composer: Composer, changed: Int, defaults: Int)
