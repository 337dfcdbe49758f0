package com.adyen.ipp.cardreader.ui.pin

/**
 * Declares no members and carries only the class name.
 */
class CardReaderPinScreenKt
