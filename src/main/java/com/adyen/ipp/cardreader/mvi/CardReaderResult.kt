/*
 * Defines every outcome the card reader flow can report to the reducer, as one sealed set: objects
 * for plain steps and data classes for steps that carry values. Because the set is sealed,
 * CardReaderReducer can match all cases without an else branch. Value equality on the data classes
 * makes two results with the same fields equal.
 */
package com.adyen.ipp.cardreader.mvi

import com.adyen.ipp.api.internal.payment.model.AccountType
import com.adyen.ipp.api.internal.payment.model.AdditionalInstruction
import com.adyen.ipp.api.internal.payment.model.AdyenAmount
import com.adyen.ipp.api.internal.payment.model.TransactionType
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.cardreader.crypto.PinUiConfig
import com.adyen.ipp.core.android.ui.UiString
import com.adyen.ipp.core.mvi.MviResult

sealed interface CardReaderResult : MviResult {
    data object LoadingConfig : CardReaderResult
    data object LoadingInitPayment : CardReaderResult
    data class LoadingConnection(val connection: String) : CardReaderResult
    data object LoadingAuthorization : CardReaderResult
    data object LoadingProcessing : CardReaderResult
    data object CardCollision : CardReaderResult
    data object Loading : CardReaderResult
    data class UpdateTransaction(
        val amount: AdyenAmount,
        val type: TransactionType,
        val cancellable: Boolean,
    ) : CardReaderResult
    data class UpdateCancellable(val cancellable: Boolean) : CardReaderResult
    data object LoadingCancellation : CardReaderResult
    data object SeePhone : CardReaderResult
    data class PaymentCompleted(val result: PaymentResult) : CardReaderResult
    data class PinEntry(val config: PinUiConfig, val amount: AdyenAmount) : CardReaderResult
    /**
     * success travels with the title and message, but the reducer copies only title and message
     * into the state.
     */
    data class Result(val success: Boolean, val title: UiString, val message: UiString) : CardReaderResult

    /**
     * instruction may be null; the reducer converts it into the state's additionalInstruction for
     * the PresentCard screen.
     */
    data class PresentCard(val mode: CardReaderEntryMode, val instruction: AdditionalInstruction?) : CardReaderResult
    data class ApplicationChoice(val applications: List<Application>) : CardReaderResult
    data class AccountTypeSelectionChoice(val accountTypes: List<AccountType>) : CardReaderResult
    data object CardReadRemoveOk : CardReaderResult
}
