/*
 * Defines the inputs a user can send to the card reader flow, each a CardReaderUserAction. They
 * cover starting a transaction, cancelling, answering the account-type, application, PIN and
 * currency-choice prompts, and back or close gestures.
 */
package com.adyen.ipp.cardreader.mvi

import com.adyen.ipp.api.internal.payment.model.AccountType
import com.adyen.ipp.api.internal.payment.model.DccOption
import com.adyen.ipp.api.internal.payment.model.PaymentApplication
import com.adyen.ipp.api.internal.pin.PinResultWrapper
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.cardreader.api.CardReaderPaymentInterface
import com.adyen.ipp.core.mvi.UserAction

internal interface CardReaderUserAction : UserAction {
    /**
     * Carries both inputs a transaction needs, the same pair that TransactionParentState exposes.
     */
    data class StartTransaction(
        val transactionRequest: TransactionRequest,
        val paymentInterface: CardReaderPaymentInterface,
    ) : CardReaderUserAction
    data object CancelPayment : CardReaderUserAction
    data class AccountTypeSelected(
        val accountType: AccountType,
    ) : CardReaderUserAction

    data class ApplicationSelected(
        val application: PaymentApplication,
    ) : CardReaderUserAction

    data class PinEntered(
        val pinResult: PinResultWrapper,
    ) : CardReaderUserAction

    /**
     * dccOption defaults to null, so DccSelected() can be sent without choosing an option.
     */
    data class DccSelected(
        val dccOption: DccOption? = null
    ) : CardReaderUserAction

    data object BackPressed : CardReaderUserAction
    /**
     * Kept apart from BackPressed so that a back press on the result screen is handled differently
     * from one during the payment.
     */
    data object BackPressedOnResultScreen : CardReaderUserAction
    data object AutoDismissPaymentWithResult : CardReaderUserAction
    data object ClosePaymentWithResult : CardReaderUserAction
}
