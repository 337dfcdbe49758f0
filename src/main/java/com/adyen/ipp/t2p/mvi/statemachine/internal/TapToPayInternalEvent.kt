/*
 * Declares a closed family of payload-free events for the tap-to-pay state machine. Each event is
 * a data object, so it has exactly one instance, and a when over TapToPayInternalEvent can cover
 * every case without an else branch.
 */
package com.adyen.ipp.t2p.mvi.statemachine.internal

import com.adyen.ipp.core.machine.AdyenEvent

/** The events the contactless kernel and the backend steps raise inside the state machine. */
sealed interface TapToPayInternalEvent : AdyenEvent {
    /**
     * The two error events carry no detail, so a handler can tell a cancellation from any other
     * failure but learns nothing more about either.
     */
    data object CancellationErrorEvent : TapToPayInternalEvent
    data object GeneralErrorEvent : TapToPayInternalEvent
    data object KernelCardDetectedEvent : TapToPayInternalEvent
    data object KernelCardFailureEvent : TapToPayInternalEvent
    data object KernelCardRemovedEvent : TapToPayInternalEvent
    data object KernelCardRequestedEvent : TapToPayInternalEvent
    data object KernelCardSuccessEvent : TapToPayInternalEvent
    data object KernelConfiguredEvent : TapToPayInternalEvent
    data object KernelInitializedEvent : TapToPayInternalEvent
    data object KernelOnlineProcessingEvent : TapToPayInternalEvent
    data object KernelPinEnteringEvent : TapToPayInternalEvent
    data object KernelPinRequestedEvent : TapToPayInternalEvent
    data object KernelTransactionRestartedEvent : TapToPayInternalEvent
    data object KernelTransactionStartedEvent : TapToPayInternalEvent
    data object TransactionPreparedEvent : TapToPayInternalEvent
    data object TransactionResultEvent : TapToPayInternalEvent
}
