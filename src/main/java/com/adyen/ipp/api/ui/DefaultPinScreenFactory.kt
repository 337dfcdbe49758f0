package com.adyen.ipp.api.ui

import com.adyen.ipp.api.internal.ui.PaymentType
import com.adyen.ipp.api.internal.ui.PinScreen
import com.adyen.ipp.api.internal.ui.PinScreenFactory

/**
 * Hands out the PIN screen registered for each payment type; a type whose interface registered
 * none has no PIN screen.
 */
internal class DefaultPinScreenFactory(
    private val pinScreen: Map<PaymentType, PinScreen?>,
) : PinScreenFactory {
    override fun create(paymentType: PaymentType): PinScreen =
        pinScreen[paymentType] ?: throw IllegalStateException("No PIN screen registered for $paymentType")
}
