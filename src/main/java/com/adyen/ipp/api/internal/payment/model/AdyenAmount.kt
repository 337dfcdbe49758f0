package com.adyen.ipp.api.internal.payment.model

import com.adyen.ipp.api.internal.payment.ui.DisplayAmount
import java.util.Currency
import java.util.Locale

/**
 * An amount in minor units of its currency.
 */
data class AdyenAmount(val value: Long, val currency: Currency) {
    /**
     * The amount as the screens show it, in the currency's digits (the screen formats it for [locale]).
     */
    fun formatted(locale: Locale): DisplayAmount = DisplayAmount(currency, currency.defaultFractionDigits, value)
}
