/*
 * Folds each TapToPayResult into a new TapToPayUiState, switching first on the result's kind and
 * then on the current state: Loading, Presentation or Result. The handled kinds either return the
 * state unchanged, copy it with new text content or model fields, or build a new Presentation or
 * Result state. Combinations treated as bad transitions log an IllegalStateException and throw it,
 * which ends the reduction. withLoadingText swaps the text content while keeping each state's own
 * content type.
 */
package com.adyen.ipp.t2p.mvi

import androidx.annotation.StringRes
import com.adyen.ipp.core.R
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.mvi.StateReducer

/**
 * Reducer for Tap to Pay that processes results and generates UI states.
 *
 * This reducer follows the MVI pattern where it processes all state machine results
 * and produces the final UI state. It receives the current UI state and result,
 * and returns a new UI state.
 *
 * @property logger Logger for debugging state reductions.
 */
internal class TapToPayReducer(private val logger: Logger) :
    StateReducer<TapToPayResult, TapToPayUiState> {

    /**
     * The debug log call only starts the let chain; its return value is not used inside.
     */
    override fun reduce(state: TapToPayUiState, result: TapToPayResult): TapToPayUiState =
        logger.d(TAG, "Reducing result: $result")
            .let {
                when (result.kind) {

                    /* Screen Control Results – Draw screens, maybe ask for action */

                    TapToPayResultKind.TransactionStatus -> when (state) {
                        is TapToPayUiState.Loading -> state
                        is TapToPayUiState.Presentation -> {
                            // Only APPROVE and DECLINE are accepted on a Presentation state. Each
                            // replaces the text content with the approved or declined strings and
                            // keeps every other field. For example, a Presentation showing
                            // ready-for-tap text that receives DECLINE becomes the same
                            // Presentation with the declined title and message.
                            when (result.transactionStatus) {
                                TransactionStatus.APPROVE -> {
                                    state.copy(stateTextContent = PresentationStateTextContent(
                                        titleResId = R.string.t2p_payment_approved_title,
                                        messageResId = R.string.t2p_payment_approved_message
                                    ))
                                }

                                TransactionStatus.DECLINE -> {
                                    state.copy(stateTextContent = PresentationStateTextContent(
                                        titleResId = R.string.t2p_payment_declined_title,
                                        messageResId = R.string.t2p_payment_declined_message
                                    ))
                                }

                                else -> {
                                    // Any other status is a bad transition. It is logged with the
                                    // result and the state's class name and then thrown out of
                                    // reduce, so the exception reaches whatever is scanning the
                                    // result flow.
                                    IllegalStateException("BAD TRANSITION!!!")
                                        .let {
                                            logger
                                                .e(TAG,
                                                    "Unexpected result $result from state ${state::class.simpleName}",
                                                    it)
                                            throw it
                                        }
                                }
                            }
                        }

                        is TapToPayUiState.Result -> {
                            // On a Result state the status is copied into uiModel whatever its
                            // value, with no APPROVE or DECLINE check.
                            state.copy(
                                uiModel = state.uiModel.copy(
                                    transactionStatus = result.transactionStatus,
                                ))
                        }
                    }

                    // Only a Result state hides currency and amount; Loading and Presentation pass
                    // through unchanged.
                    TapToPayResultKind.HideAmountState -> when (state) {
                        is TapToPayUiState.Loading -> state
                        is TapToPayUiState.Presentation -> {
                            state
                        }

                        is TapToPayUiState.Result -> {
                            state.copy(
                                isCurrencyAndAmountDisplayed = false
                            )
                        }
                    }

                    // This kind changes no state. It is accepted on Loading and Presentation and
                    // rejected on Result.
                    TapToPayResultKind.TapToPayScreenStates -> when (state) {
                        is TapToPayUiState.Loading -> state
                        is TapToPayUiState.Presentation -> {
                            state
                        }

                        is TapToPayUiState.Result -> {
                            // The Result case is rejected the same way as an unexpected
                            // transaction status: it is logged with the result and state class
                            // name, then rethrown.
                            IllegalStateException("BAD TRANSITION!!!")
                                .let {
                                    logger
                                        .e(TAG,
                                            "Unexpected result $result from state ${state::class.simpleName}",
                                            it)
                                    throw it
                                }
                        }
                    }

                    // This is the only handled path out of Loading into Presentation. Presentation
                    // and Result states ignore this kind.
                    TapToPayResultKind.AwaitReadyForTapState -> when (state) {
                        is TapToPayUiState.Loading -> {
                            // isEnterAmountRequired picks the text. true sets only the
                            // enter-amount message and leaves titleResId at its default; false
                            // sets the ready-for-tap title and the standby message.
                            if (result.isEnterAmountRequired) {
                                // The new Presentation keeps the loading state's id and always
                                // shows currency and amount.
                                TapToPayUiState.Presentation(
                                    stateTextContent = PresentationStateTextContent(
                                        messageResId = R.string.t2p_enter_amount_title,
                                    ),
                                    isCurrencyAndAmountDisplayed = true,
                                    id = state.id
                                )
                            } else {
                                TapToPayUiState.Presentation(
                                    stateTextContent = PresentationStateTextContent(
                                        titleResId = R.string.t2p_ready_for_tap_title,
                                        messageResId = R.string.t2p_standby_to_hold_message,
                                    ),
                                    isCurrencyAndAmountDisplayed = true,
                                    id = state.id
                                )
                            }
                        }

                        is TapToPayUiState.Presentation -> state
                        is TapToPayUiState.Result -> state
                    }

                    // Loading and Presentation both get the standard loading title and message
                    // through withLoadingText. A Result state is rejected, and this log message
                    // names neither the result nor the state.
                    TapToPayResultKind.TapToPayLoadingResult -> when (state) {
                        // constrained by kind
                        is TapToPayUiState.Loading,
                        is TapToPayUiState.Presentation,
                            -> state.withLoadingText(
                            titleResId = R.string.t2p_loading_title,
                            messageResId = R.string.t2p_loading_message
                        )

                        is TapToPayUiState.Result -> IllegalStateException("Result unreachable")
                            .let {
                                logger
                                    .e(TAG,
                                        "BAD TRANSITION!!... RESULT UI STATE NOT EXPECTED",
                                        it)
                                throw it
                            }
                    }

                    // A Loading or Presentation state becomes a Result error screen with default
                    // result text. A null error gives a null domain error info and an empty button
                    // text.
                    TapToPayResultKind.ErrorSoftlyHandled -> when (state) {
                        // constrained by kind
                        is TapToPayUiState.Loading,
                        is TapToPayUiState.Presentation,
                            -> {
                            TapToPayUiState.Result(
                                uiModel = TapToPayStateResult.Error(
                                    error = result.error?.mapToDomainErrorResultInfo()
                                ),
                                stateTextContent = ResultStateTextContent(),
                                buttonText = result.error?.uiText?.message ?: ""
                            )
                        }

                        is TapToPayUiState.Result -> IllegalStateException("Result unreachable")
                            .let {
                                logger
                                    .e(TAG,
                                        "BAD TRANSITION!!... RESULT UI STATE NOT EXPECTED",
                                        it)
                                throw it
                            }
                    }

                    TapToPayResultKind.LogErrorAndTerminate -> TODO()
                    TapToPayResultKind.RaiseError -> TODO()

                    /* Process action – Draw screens, maybe ask for action */

                    TapToPayResultKind.CardDetected -> when (state) {
                        is TapToPayUiState.Loading -> TODO()
                        is TapToPayUiState.Presentation -> TODO()
                        is TapToPayUiState.Result -> TODO()
                    }

                    TapToPayResultKind.KernelResultProcessing -> TODO()

                    TapToPayResultKind.CardQuestionAsked -> when (state) {
                        is TapToPayUiState.Loading -> TODO()
                        is TapToPayUiState.Presentation -> TODO()
                        is TapToPayUiState.Result -> TODO()
                    }

                    TapToPayResultKind.CardInformReceived -> when (state) {
                        is TapToPayUiState.Loading -> TODO()
                        is TapToPayUiState.Presentation -> TODO()
                        is TapToPayUiState.Result -> TODO()
                    }

                    TapToPayResultKind.CardQuestionPrompt -> when (state) {
                        is TapToPayUiState.Loading -> TODO()
                        is TapToPayUiState.Presentation -> TODO()
                        is TapToPayUiState.Result -> TODO()
                    }

                    TapToPayResultKind.CardQuestionDismiss -> when (state) {
                        is TapToPayUiState.Loading -> TODO()
                        is TapToPayUiState.Presentation -> TODO()
                        is TapToPayUiState.Result -> TODO()
                    }

                    TapToPayResultKind.PWalletServiceResult -> when (state) {
                        is TapToPayUiState.Loading -> TODO()
                        is TapToPayUiState.Presentation -> TODO()
                        is TapToPayUiState.Result -> TODO()
                    }

                    TapToPayResultKind.OutcomeUserInterfaceRequest -> when (state) {
                        is TapToPayUiState.Loading -> TODO()
                        is TapToPayUiState.Presentation -> TODO()
                        is TapToPayUiState.Result -> TODO()
                    }

                    TapToPayResultKind.SurchargeSelected -> TODO()
                }
            }

    /**
     * Each state keeps its own text content type: Loading gets LoadingStateTextContent and
     * Presentation gets PresentationStateTextContent. A Result is returned untouched, a branch
     * reduce never reaches because it throws on Result first.
     */
    private fun TapToPayUiState.withLoadingText(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int
    ): TapToPayUiState = when (this) {
        is TapToPayUiState.Loading -> {
            this.copy(
                stateTextContent = LoadingStateTextContent(
                    titleResId = titleResId,
                    messageResId = messageResId
                )
            )
        }

        is TapToPayUiState.Presentation -> {
            this.copy(
                stateTextContent = PresentationStateTextContent(
                    titleResId = titleResId,
                    messageResId = messageResId
                )
            )
        }

        is TapToPayUiState.Result -> this
    }

    private companion object {
        const val TAG = "SM.TapToPayReducer"
    }
}
