package com.adyen.ipp.cardreader.mvi

/**
 * The screen the card reader payment shows for a [CardReaderUiState].
 */
enum class CardReaderScreen {
    Idle,
    Loading,
    PresentCard,
    ApplicationChoice,
    AccountTypeSelection,
    PinEntry,
    CardReadRemoveOk,
}
