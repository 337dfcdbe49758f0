package com.adyen.ipp.cardreader.crypto

/**
 * What the reader tells about its PIN entry: whether the PIN is typed on the reader's secure
 * keypad, the reader's status text and the merchant's PIN prompt.
 */
data class PinUiConfig(
    val secureInput: Boolean,
    val readerStatusMessage: String,
    val merchantPinPrompt: String,
)
