/*
 * Shows a payment amount with its transaction type label by passing both strings to the large
 * amount widget. The kiosk and standard entry points differ only in the flag they pass, and both
 * leave the modifier at its default.
 */
package com.adyen.ipp.t2p.ui.composable.present.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.adyen.ipp.api.internal.ui.components.widget.PaymentAmountWidgetLarge

@Composable
internal fun KioskPaymentAmount(displayAmountText: String, transactionTypeText: String) {
    PaymentAmount(
        displayAmountText = displayAmountText,
        transactionTypeText = transactionTypeText,
        isStandard = false
    )
}

@Composable
internal fun PaymentAmount(
    displayAmountText: String,
    transactionTypeText: String,
    isStandard: Boolean,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes straight to the widget, so whoever calls PaymentAmount decides
    // its size and placement.
    PaymentAmountWidgetLarge(
        amountLabel = displayAmountText,
        transactionType = transactionTypeText,
        modifier = modifier
    )
}

@Composable
internal fun StandardPaymentAmount(displayAmountText: String, transactionTypeText: String) {
    PaymentAmount(displayAmountText, transactionTypeText, true)
}
