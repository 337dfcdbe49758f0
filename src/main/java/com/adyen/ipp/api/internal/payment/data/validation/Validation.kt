/*
 * Builds an amount string for a PIN screen by formatting with the caller's locale first and
 * accepting only text that fully matches REGEX_PIN_AMOUNT_FIELD.
 */
package com.adyen.ipp.api.internal.payment.data.validation

import com.adyen.ipp.api.internal.payment.ui.DisplayAmount
import com.adyen.ipp.api.internal.payment.ui.format
import java.util.Locale
import java.util.regex.Pattern

// Tries the target locale, then English, then English with the currency code in place of the symbol.
fun DisplayAmount.getPinScreenSupportedAmountDisplayValue(targetLocale: Locale): String {
    // Narrow and ordinary no-break spaces, which some locales use as separators, are turned into
    // plain spaces, which the pattern allows.
    fun String.replaceSpecialSpacesWithNormalSpace(): String = this.replace('\u202F', ' ' ).replace('\u00A0', ' ')

    val displayAmount = this.format(targetLocale).replaceSpecialSpacesWithNormalSpace()
    if (displayAmount.isNotEmpty() && Pattern.matches(REGEX_PIN_AMOUNT_FIELD, displayAmount)) return displayAmount

    val displayAmountEnglishLocale = format(Locale.ENGLISH).replaceSpecialSpacesWithNormalSpace()
    if (displayAmountEnglishLocale.isNotEmpty() && Pattern.matches(REGEX_PIN_AMOUNT_FIELD, displayAmountEnglishLocale)) return displayAmountEnglishLocale

    // This branch is reached only when the English format also fails the pattern, and its result
    // is returned without being matched again.
    val hardCodedDisplayAmount = displayAmountEnglishLocale
        .replace(this.currency.symbol, this.currency.currencyCode)
    return hardCodedDisplayAmount
}

/**
 * The pattern must match the whole string, which may contain letters, digits, the listed currency
 * symbols, space, period, comma, right single quote, U+00C0 to U+00FF, and Œ/œ.
 */
val REGEX_PIN_AMOUNT_FIELD = "^[a-zA-Z0-9€\$¥£₪лв₩ден₦₽₫ƒ₼₱Kč₹ .,’\\u00C0-\\u00FF\\u0152-\\u0153]+\$"
