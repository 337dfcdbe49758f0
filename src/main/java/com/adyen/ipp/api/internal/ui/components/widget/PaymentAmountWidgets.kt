/*
 * Composables that show a payment amount, an optional transaction type and an optional payment
 * state as one centered vertical stack, for the payment screen and the top app bar. Each public
 * entry point fills the slots of the private PaymentAmountColumn. That column always draws
 * transaction type first, then amount, then state, whatever order the callers pass them in. Each
 * text gets a fixed test tag so UI tests can find it.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens

/**
 * Uses titleLarge, a smaller style than the displayMedium of PaymentAmountTextLarge, so the amount
 * fits in compact places such as the top app bar.
 */
@Composable
internal fun PaymentAmountText(text: String, testTag: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier.testTag(testTag),
        text = text,
        style = MaterialTheme.typography.titleLarge,
    )
}

@Composable
internal fun PaymentAmountTextLarge(
    text: String,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier.testTag(testTag),
        text = text,
        style = MaterialTheme.typography.displayMedium,
    )
}

/**
 * A null paymentState or transactionType leaves that slot empty, so the column only holds the
 * amount. For example, passing only amountLabel draws a single large text.
 */
@Composable
internal fun PaymentAmountWidgetLarge(
    amountLabel: String,
    modifier: Modifier = Modifier,
    hasSpacer: Boolean = true,
    paymentState: String? = null,
    transactionType: String? = null
) {
    PaymentAmountColumn(
        modifier = modifier,
        amountContent = {
            PaymentAmountTextLarge(
                amountLabel,
                "PaymentScreen_AmountText"
            )
        },
        transactionTypeContent = {
            transactionType?.let {
                PaymentTransactionTypeText(
                    it,
                    "PaymentScreen_TransactionTypeText"
                )
            }
        },
        paymentStateContent = {
            paymentState?.let {
                // The spacer is inside the let block, so it appears only when a state text follows
                // it. With hasSpacer false, the state sits directly under the amount.
                if (hasSpacer) Spacer(modifier = Modifier.height(PosMobileDimens.paddingExtraSmall))
                PaymentStateText(
                    it,
                    "PaymentScreen_PaymentStateText"
                )
            }
        },
    )
}

/**
 * Slot overload for callers that need custom amount or state content. The column still decides the
 * vertical order and padding.
 */
@Composable
internal fun PaymentAmountWidgetLarge(
    amountContent: @Composable () -> Unit,
    paymentStateContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    transactionTypeContent: @Composable () -> Unit = {},
) {
    PaymentAmountColumn(
        amountContent = amountContent,
        transactionTypeContent = transactionTypeContent,
        paymentStateContent = paymentStateContent,
        modifier = modifier,
    )
}

/**
 * Color and alignment can be overridden. By default the text is centered in the secondary color,
 * matching the transaction type text.
 */
@Composable
internal fun PaymentStateText(
    text: String,
    testTag: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.secondary,
    textAlign: TextAlign = TextAlign.Center,
) {
    // The line height is fixed at 28.sp on top of titleLarge, so state text that wraps keeps even
    // spacing.
    Text(
        modifier = modifier.testTag(testTag),
        text = text,
        style = MaterialTheme.typography.titleLarge.copy(lineHeight = 28.sp),
        color = color,
        textAlign = textAlign,
    )
}

@Composable
internal fun PaymentTransactionTypeText(
    text: String,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier.testTag(testTag),
        text = text,
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.secondary,
        textAlign = TextAlign.Center,
    )
}

/**
 * No payment state slot is passed, so it stays empty. With showInfo false the column is still
 * composed, carrying its test tag and padding, but draws no text.
 */
@Composable
internal fun TopAppBarTransactionInfo(
    amountLabel: String,
    showInfo: Boolean,
    modifier: Modifier = Modifier,
    transactionType: String = ""
) {
    PaymentAmountColumn(
        modifier = modifier.testTag("TopAppBar_TransactionInfo"),
        amountContent = {
            if (showInfo) {
                PaymentAmountText(
                    amountLabel,
                    "TopAppBar_TransactionInfo_AmountText"
                )
            }
        },
        transactionTypeContent = {
            if (transactionType.isNotEmpty() && showInfo) {
                PaymentTransactionTypeText(
                    transactionType,
                    "TopAppBar_TransactionInfo_TransactionType"
                )
            }
        }
    )
}

/**
 * Height wraps the content, so an all-empty column takes no vertical space apart from what the
 * caller's modifier adds.
 */
@Composable
private fun PaymentAmountColumn(
    amountContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    transactionTypeContent: @Composable () -> Unit = {},
    paymentStateContent: @Composable () -> Unit = {},
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(horizontal = PosMobileDimens.paddingMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This call order fixes the stack from top to bottom: transaction type, then amount, then
        // payment state.
        transactionTypeContent.invoke()
        amountContent.invoke()
        paymentStateContent.invoke()
    }
}
