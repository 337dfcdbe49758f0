package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.api.internal.pin.PinResultStatus
import com.adyen.ipp.core.machine.AdyenEvent
import java.util.Currency

/** The events the Tap to Pay screens send to the state machine. */
sealed interface TapToPayEvent : AdyenEvent {
    data object UserResultConfirmedEvent : TapToPayEvent
    data object UserTransactionCancelledEvent : TapToPayEvent, CancellationEvent
    data object PinCancellationEvent : TapToPayEvent, CancellationEvent
    class KernelPinProcessingEvent(val arqc: ByteArray?) : TapToPayEvent
    data class PinErrorEvent(val error: PinResultStatus? = null) : TapToPayEvent
    data class UserTransactionStartedEvent(
        val amount: Long,
        val currency: Currency,
        val customerReference: String?,
    ) : TapToPayEvent
}

/** An event that cancels the transaction. */
interface CancellationEvent : AdyenEvent
