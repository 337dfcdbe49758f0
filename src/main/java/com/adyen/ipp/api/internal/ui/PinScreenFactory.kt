package com.adyen.ipp.api.internal.ui

/**
 * Gives the PIN screen of a payment interface.
 */
internal interface PinScreenFactory {
    fun create(paymentType: PaymentType): PinScreen
}
