package com.adyen.ipp.t2p.mvi

import com.adyen.ipp.api.internal.payment.ui.UserFacingError
import com.adyen.ipp.core.mvi.MviResult

/** What a processed Tap to Pay step gives the reducer; [kind] picks the reduction. */
internal sealed class TapToPayResult(val kind: TapToPayResultKind) : MviResult {
    open val transactionStatus: TransactionStatus? get() = null
    open val isEnterAmountRequired: Boolean get() = false
    open val error: TapToPayResultError? get() = null

    /** The loader is done: the screen waits for the card. */
    data object HideLoaderResult : TapToPayResult(TapToPayResultKind.AwaitReadyForTapState)

    /** A card was detected: the ready-for-tap state is left. */
    data class HideReadyForTapState(val isUserTriggered: Boolean) :
        TapToPayResult(TapToPayResultKind.TapToPayScreenStates) {
        companion object {
            fun userTriggered() = HideReadyForTapState(true)
        }
    }
}

/** An error that ends the payment on the result screen. */
internal class TapToPayResultError(val uiText: UserFacingError?) {
    fun mapToDomainErrorResultInfo(): UserFacingError? = uiText
}

internal enum class TapToPayResultKind {
    TransactionStatus, HideAmountState, TapToPayScreenStates, AwaitReadyForTapState,
    TapToPayLoadingResult, ErrorSoftlyHandled, LogErrorAndTerminate, RaiseError, CardDetected,
    KernelResultProcessing, CardQuestionAsked, CardInformReceived, CardQuestionPrompt,
    CardQuestionDismiss, PWalletServiceResult, OutcomeUserInterfaceRequest, SurchargeSelected,
}

enum class TransactionStatus { APPROVE, DECLINE }
