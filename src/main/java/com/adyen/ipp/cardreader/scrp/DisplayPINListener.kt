package com.adyen.ipp.cardreader.scrp

/**
 * Told when the reader shows the PIN screen: whether it shows the amount and the PIN prompt.
 */
typealias DisplayPINListener = (hasAmount: Boolean, hasPin: Boolean) -> Unit
