package com.adyen.ipp.cardreader.mvi

/**
 * How the reader asks for the card: tap, insert, swipe or a combination of them.
 */
enum class CardReaderEntryMode {
    TAP,
    INSERT,
    SWIPE,
    TAP_SWIPE,
    TAP_INSERT,
    TAP_INSERT_SWIPE,
}
