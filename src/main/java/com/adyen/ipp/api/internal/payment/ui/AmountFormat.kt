package com.adyen.ipp.api.internal.payment.ui

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

/**
 * The amount, given in the currency's minor units, as the default locale writes money.
 */
internal fun format(amount: Long, currency: Currency): String =
    NumberFormat.getCurrencyInstance().apply { this.currency = currency }
        .format(BigDecimal.valueOf(amount, currency.defaultFractionDigits.coerceAtLeast(0)))
