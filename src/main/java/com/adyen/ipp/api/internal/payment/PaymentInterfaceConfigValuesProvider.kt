package com.adyen.ipp.api.internal.payment

import com.adyen.ipp.api.internal.payment.model.PaymentInterface
import com.adyen.ipp.api.internal.payment.model.PaymentInterfaceConfigValues

/**
 * Gives the configuration values of a payment interface, none when the configuration has none for
 * it.
 */
internal interface PaymentInterfaceConfigValuesProvider {
    suspend fun provideValues(paymentInterface: PaymentInterface, isAvailableForUse: Boolean): PaymentInterfaceConfigValues?
}
