/*
 * Turns each CardReaderResult into the next CardReaderUiState by copying the current state with a
 * new screen, texts and flags. Fields that a branch does not set keep their old values.
 * CardReaderStore folds the processor's results through reduce, starting from its initial state,
 * and the UI sees only what this returns. Several results share the Loading screen and differ only
 * in their title and messages, so what the user reads there depends on which result arrived last.
 */
package com.adyen.ipp.cardreader.mvi

import com.adyen.ipp.api.internal.payment.model.TransactionType.*
import com.adyen.ipp.core.android.ui.UiString
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.mvi.StateReducer

internal class CardReaderReducer(private val logger: Logger) : StateReducer<CardReaderResult, CardReaderUiState> {
    /**
     * reduce reads only the state and the result and returns a copy, so it has no side effects.
     * The when has no else branch, so adding a CardReaderResult subtype stops compilation until a
     * branch is added here. A result that yields an equal state, such as PaymentCompleted,
     * produces no new emission, because the store drops repeated states.
     */
    override fun reduce(state: CardReaderUiState, result: CardReaderResult): CardReaderUiState {
        // Branches that list few fields change only those: LoadingCancellation only clears
        // cancellable, Loading only switches the screen and keeps the texts, and SeePhone changes
        // the texts but not the screen.
        return when (result) {
            is CardReaderResult.LoadingConfig -> state.copy(
                screen = CardReaderScreen.Loading,
                title = UiString.Loading,
                primaryMessage = UiString.PreparingCardReader,
                secondaryMessage = UiString.PleaseWait,
                resultTitle = state.resultTitle,
                resultMessage = state.resultMessage,
            )
            is CardReaderResult.LoadingInitPayment -> state.copy(
                screen = CardReaderScreen.Loading,
                title = UiString.Loading,
                primaryMessage = UiString.PreparingCardReader,
                secondaryMessage = UiString.PleaseWait,
            )
            is CardReaderResult.LoadingConnection -> state.copy(
                screen = CardReaderScreen.Loading,
                title = UiString.Loading,
                primaryMessage = UiString.Connect(
                    result.connection,
                ),
                secondaryMessage = UiString.ApproveConnectionPrompt,
                transactionType = state.transactionType,
                cancellable = state.cancellable,
                resultTitle = state.resultTitle,
                resultMessage = state.resultMessage,
            )
            is CardReaderResult.PresentCard -> state.copy(
                screen = CardReaderScreen.PresentCard,
                title = UiString.Loading,
                primaryMessage = UiString.ApologiseInsertCard,
                secondaryMessage = UiString.ApologiseTryAgainMessage,
                entryMode = result.mode,
                additionalInstruction = result.instruction.toScreenUiModel(),
                transactionType = state.transactionType,
                resultTitle = state.resultTitle,
                resultMessage = state.resultMessage,
            )
            is CardReaderResult.LoadingAuthorization -> state.copy(
                screen = CardReaderScreen.Loading,
                title = UiString.ProcessingPayment,
                primaryMessage = UiString.RequestingAuthorization,
                secondaryMessage = UiString.PleaseWait,
                cancellable = state.cancellable,
                resultTitle = state.resultTitle,
                resultMessage = state.resultMessage,
            )
            is CardReaderResult.LoadingCancellation -> state.copy(
                cancellable = false,
            )
            is CardReaderResult.LoadingProcessing -> state.copy(
                screen = CardReaderScreen.Loading,
                title = UiString.ProcessingPayment,
                primaryMessage = UiString.ApologiseAllowWhile,
                secondaryMessage = UiString.PleaseWait,
            )
            is CardReaderResult.Loading -> state.copy(
                screen = CardReaderScreen.Loading,
            )
            is CardReaderResult.ApplicationChoice -> state.copy(
                screen = CardReaderScreen.ApplicationChoice,
                applications = result.applications,
            )
            is CardReaderResult.SeePhone -> state.copy(
                title = UiString.Loading,
                primaryMessage = UiString.Paying,
                secondaryMessage = UiString.Connect("_PAYMENT"),
            )
            is CardReaderResult.UpdateCancellable -> state.copy(
                cancellable = result.cancellable,
            )
            is CardReaderResult.UpdateTransaction -> state.copy(
                title = when (result.type) {
                    // With no else branch, every TransactionType must be listed, and a new
                    // constant must get a title before this compiles. Example:
                    // UpdateTransaction(type = REFUND, cancellable = true) sets title to
                    // TempTransactionTypeName and cancellable to true, while screen and messages
                    // stay as they were.
                    SDK_INITIATED, EBA_INITIATED -> UiString.WaitingForConnection
                    PAY_BY_LINK_ONLINE, ECOMMERCE, MOTO -> UiString.EcrInitiated
                    CASH_ADVANCE,
                    CASH_TKL,
                    REFUND,
                    DEFERRED_DEBIT,
                    -> UiString.TempTransactionTypeName
                    VOID -> UiString.VoidTransactionTitle
                    O28,
                    PAYMENT,
                    UNSPECIFIED,
                    -> UiString.Loading
                    BALANCE -> UiString.CheckingCardBalance
                },
                cancellable = result.cancellable,
            )
            is CardReaderResult.Result -> {
                // The screen stays on Loading with generic texts. The result's title and message
                // go through notEmpty and are kept in resultTitle and resultMessage, which later
                // branches such as CardReadRemoveOk and PinEntry carry forward unchanged.
                val validatedTitle = result.title.notEmpty
                val validatedMessage = result.message.notEmpty
                state.copy(
                    screen = CardReaderScreen.Loading,
                    title = UiString.Loading,
                    primaryMessage = UiString.Loading,
                    secondaryMessage = UiString.PleaseWait,
                    resultTitle = validatedTitle,
                    resultMessage = validatedMessage,
                )
            }
            is CardReaderResult.CardReadRemoveOk -> state.copy(
                screen = CardReaderScreen.CardReadRemoveOk,
                showAmount = state.showAmount,
                resultTitle = state.resultTitle,
                resultMessage = state.resultMessage,
            )
            is CardReaderResult.PaymentCompleted -> state
            is CardReaderResult.PinEntry -> state.copy(
                screen = CardReaderScreen.PinEntry,
                displayAmount = result.amount.formatted(locale = state.locale),
                showAmount = true,
                primaryMessage = UiString.Text(if (result.config.secureInput) result.config.readerStatusMessage else result.config.merchantPinPrompt),
                secondaryMessage = when {
                    // The primary text is the reader status when secureInput is set, and the
                    // merchant prompt otherwise. The secondary text is the reader status only when
                    // both strings are non-empty, and DefaultPinEntered otherwise. Example:
                    // secureInput true, readerStatusMessage "Enter PIN", merchantPinPrompt empty
                    // gives primary "Enter PIN" and secondary DefaultPinEntered. The amount is
                    // formatted with the state's locale and always shown.
                    result.config.readerStatusMessage.isNotEmpty() && result.config.merchantPinPrompt.isNotEmpty() ->
                        UiString.Text(result.config.readerStatusMessage)
                    else -> UiString.DefaultPinEntered
                },
                resultTitle = state.resultTitle,
                resultMessage = state.resultMessage,
            )
            is CardReaderResult.AccountTypeSelectionChoice -> state.copy(
                screen = CardReaderScreen.AccountTypeSelection,
                options = result.accountTypes,
            )
            is CardReaderResult.CardCollision -> state.copy(
                screen = CardReaderScreen.Loading,
                title = UiString.Loading,
                primaryMessage = UiString.PreparingCardReader,
                secondaryMessage = UiString.PleaseWait,
            )
        }
    }
}
