/*
 * Renders the payment amount widgets with the same preformatted $5.00 refund amount:
 * TopAppBarTransactionInfo as bare content and inside a Surface, and PaymentAmountWidgetLarge
 * drawn directly with a card-tap prompt. Each preview is exposed as a lambda taking a
 * PreviewConfiguration.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.adyen.ipp.api.internal.ui.preview.PreviewConfiguration

@Composable
fun renderTransactionInfo() {
    // The amount is passed as a preformatted string, and showInfo is set so amount and type
    // appear.
    TopAppBarTransactionInfo(
        amountLabel = "$5.00",
        transactionType = "Refund",
        showInfo = true
    )
}

val transactionInfoContent: @Composable () -> Unit = { renderTransactionInfo() }

@Composable
fun renderTransactionInfoPreview(
    configuration: PreviewConfiguration
) {
    Surface {
        transactionInfoContent()
    }
}

val transactionInfoPreview: @Composable (PreviewConfiguration) -> Unit = { renderTransactionInfoPreview(it) }

/**
 * Declared before the function it calls; Kotlin resolves top-level functions regardless of their
 * order in the file.
 */
val amountWidgetLargePreview: @Composable (PreviewConfiguration) -> Unit = { renderAmountWidgetLargePreview(it) }

@Composable
fun renderAmountWidgetLargePreview(
    configuration: PreviewConfiguration
) {
    // Unlike the transaction info sample, this call has no Surface around it, so it draws on
    // whatever background the preview host provides.
    PaymentAmountWidgetLarge(
        amountLabel = "$5.00",
        transactionType = "Refund",
        paymentState = "Tap card on the back"
    )
}

val emptyContentA: @Composable () -> Unit = { renderEmptyContentA() }

@Composable
fun renderEmptyContentA() {
}

val emptyContentB: @Composable () -> Unit = { renderEmptyContentB() }

@Composable
fun renderEmptyContentB() {
}

val emptyContentC: @Composable () -> Unit = { renderEmptyContentC() }

@Composable
fun renderEmptyContentC() {
}
