package com.adyen.ipp.t2p.ui.composable.present.component

/**
 * The three card-read flags of the present-card screen, taken together from [com.adyen.ipp.t2p.mvi.TapToPayUiState].
 */
data class CardReadingState(val isCardReading: Boolean, val isCardRead: Boolean, val isCardReadFailed: Boolean)
