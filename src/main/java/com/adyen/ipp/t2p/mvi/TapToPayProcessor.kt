/*
 * Turns UI actions into state machine events and publishes TapToPayResult values through a shared
 * flow. initialize has to run before process can do anything. process suspends on a deferred,
 * which is completed either by the launched coroutine that emits HideLoaderResult or by a
 * CardDetected event from the optional event producer. PIN entry results are unwrapped and
 * branched on their status, and an action with no mapping sends no event.
 */
package com.adyen.ipp.t2p.mvi

import com.adyen.ipp.api.internal.pin.PinResultStatus
import com.adyen.ipp.api.internal.pin.pinResultStatus
import com.adyen.ipp.api.internal.robots.TransactionPresentationEvent
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.machine.AdyenEvent
import com.adyen.ipp.core.machine.AdyenStateMachine
import com.adyen.ipp.core.mvi.MviProcessor
import com.adyen.ipp.robots.EventProducer
import com.adyen.ipp.t2p.mvi.statemachine.TapToPayEvent
import com.github.michaelbull.result.fold
import com.github.michaelbull.result.onFailure
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Processor for Tap to Pay actions that bridges UI actions and state machine events.
 *
 * This processor receives user actions from the UI layer and translates them into
 * state machine events. It serves as the action processing layer in the MVI architecture,
 * delegating actual processing to the state machine.
 *
 * @property stateMachine The state machine that processes actions.
 * @property logger Logger for debugging and tracking.
 * @property eventProducer Optional producer of transaction presentation events.
 */
internal class TapToPayProcessor(
    private val stateMachine: AdyenStateMachine<AdyenEvent, *>,
    private val logger: Logger,
    private val eventProducer: EventProducer?
) : MviProcessor<TapToPayUserAction, TapToPayResult> {

    /**
     * This is a default MutableSharedFlow with no replay and no buffer. A result emitted while
     * nothing collects is dropped, and emit suspends until every current collector has taken the
     * value.
     */
    private val mutableResultFlow = MutableSharedFlow<TapToPayResult>()
    override val resultFlow: SharedFlow<TapToPayResult> = mutableResultFlow.asSharedFlow()

    /**
     * This gate for process is completed at most once and never reset. Later complete calls return
     * false and change nothing.
     */
    private val resultDeferred: CompletableDeferred<Unit> = CompletableDeferred()

    override suspend fun process(action: TapToPayUserAction) {
        // Ensure resultDeferred has been completed so we can start processing on screen
        resultDeferred.await()

        // Any action not named in a branch falls to else and gives null, so the state machine
        // receives nothing for it.
        val event: AdyenEvent? = when (action) {
            TapToPayUserAction.AutoDismissPaymentWithResult,
            TapToPayUserAction.BackPressedOnResultScreen,
            TapToPayUserAction.ClosePaymentWithResult -> TapToPayEvent.UserResultConfirmedEvent

            TapToPayUserAction.BackPressed,
            TapToPayUserAction.CancelPayment,
            TapToPayUserAction.OnFocusLost -> TapToPayEvent.UserTransactionCancelledEvent

            is TapToPayUserAction.PinEntered -> {
                // A failed getResult is logged here and then folded into a PinErrorEvent that
                // carries no error details.
                action.pinEntry.getResult().onFailure {
                    logger.e(
                        tag = TAG,
                        message = "Error displaying PIN",
                        throwable = it
                    )
                }.fold(
                    success = { pinResult ->
                        val pinResultStatus: PinResultStatus = pinResult.pinResultStatus.apply {
                            // printToLog runs inside apply, so the status is logged before the
                            // code branches on it.
                            this.printToLog(logger = logger, tag = TAG)
                        }
                        when (pinResultStatus) {
                            is PinResultStatus.Cancellation -> TapToPayEvent.PinCancellationEvent
                            is PinResultStatus.Data -> {
                                // Only PIN data notifies the event producer. A null producer skips
                                // the notification, but the kernel event carrying pinResult.data
                                // as arqc is still produced.
                                val provider = eventProducer
                                provider?.sendEvent(
                                    event = TransactionPresentationEvent.PinEntered
                                )
                                TapToPayEvent.KernelPinProcessingEvent(
                                    arqc = pinResult.data
                                )
                            }

                            is PinResultStatus.Error -> {
                                // The error status itself is passed into the event, unlike the
                                // failure branch of fold, which creates the event without it.
                                TapToPayEvent.PinErrorEvent(error = pinResultStatus)
                            }
                        }
                    },
                    failure = {
                        TapToPayEvent.PinErrorEvent()
                    }
                )
            }

            is TapToPayUserAction.StartTransactionWithActivity -> {
                TapToPayEvent.UserTransactionStartedEvent(
                    amount = action.amount,
                    currency = action.currency,
                    customerReference = action.customerReference,
                )
            }

            else -> null
        }
        event?.let {
            stateMachine.processEvent(it)
        }
    }

    /**
     * The callback completes the gate before it emits HideReadyForTapState. A card detected before
     * the launched coroutine runs therefore lets process continue already.
     */
    override fun initialize(coroutineScope: CoroutineScope, enabled: Boolean) {
        val provider = eventProducer
        provider?.setUp { event ->
            when (event) {
                is TransactionPresentationEvent.CardDetected -> {
                    // Hide ready state
                    TapToPayResult.HideReadyForTapState.userTriggered().let {
                        resultDeferred.complete(Unit)
                        mutableResultFlow.emit(it)
                    }
                }
                else -> {}
            }
        }
        // HideLoaderResult is emitted before the gate opens. While a collector is active, no
        // action is processed until that emit has been taken.
        coroutineScope.launch {
            mutableResultFlow.emit(TapToPayResult.HideLoaderResult)
            resultDeferred.complete(Unit)
        }
    }

    private companion object {
        const val TAG = "SM.TapToPayProcessor"
    }
}
