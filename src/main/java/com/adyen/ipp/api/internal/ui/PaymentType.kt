package com.adyen.ipp.api.internal.ui

/**
 * The payment interfaces that have a PIN screen of their own.
 */
internal enum class PaymentType {
    TAP_TO_PAY,
    CARD_READER,
}
