package com.adyen.ipp.t2p

import com.adyen.ipp.t2p.ui.composable.present.component.CardReadingState

/**
 * What every kiosk present-card animation shows: the texts, the card's reading state and what a tap
 * on the card does.
 */
internal class CardLayoutParams(
    val title: String,
    val subtitle: String,
    val hint: String,
    val readingState: CardReadingState,
    val onTap: () -> Unit,
)
