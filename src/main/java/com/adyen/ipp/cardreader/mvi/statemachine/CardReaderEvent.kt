/*
 * Defines the closed set of events that drive the card reader state machine: user-interface events
 * at the top level, and device and system events nested under InternalEvent. Marker interfaces
 * group events by their shared payload, so a handler can match a whole family at once: txDslResult
 * for device transaction steps, errorCondition for errors, and the request plus result for
 * finished payments. Cancellations from the user and from the system both reach handlers as
 * CancellationEvent.
 */
package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.api.internal.payment.error.ErrorCondition
import com.adyen.ipp.api.internal.payment.model.AccountType
import com.adyen.ipp.api.internal.payment.model.AdditionalInstruction
import com.adyen.ipp.api.internal.payment.model.AdyenAmount
import com.adyen.ipp.api.internal.payment.model.PaymentApplication
import com.adyen.ipp.api.internal.payment.model.TxDSLResult
import com.adyen.ipp.api.internal.pin.PinResultStatus
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.cardreader.api.CardReaderPaymentInterface
import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.crypto.PinUiConfig
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.mvi.CardReaderEntryMode
import com.adyen.ipp.core.android.ui.UiString
import com.adyen.ipp.core.machine.AdyenEvent
import com.adyen.ipp.core.machine.AdyenInternalEvent

/**
 * Because the interface is sealed, every subtype is known at compile time, so a `when` over
 * CardReaderEvent can be exhaustive without an else branch.
 */
internal sealed interface CardReaderEvent : AdyenEvent {

    /**
     * Events forwarded from/to user interfaces
     */
    data class UserTransactionStartedEvent(val request: TransactionRequest, val paymentInterface: CardReaderPaymentInterface) : CardReaderEvent

    object UserResultConfirmedEvent : CardReaderEvent

    data class UserAccountTypeSelectedEvent(val accountType: AccountType) : CardReaderEvent

    data class UserApplicationSelectedEvent(val application: PaymentApplication) : CardReaderEvent

    /**
     * This is a plain class rather than an object, yet equals treats every instance as equal and
     * hashCode is the same for all of them. Separate instances therefore compare equal while still
     * being distinct references.
     */
    class UserDccSelectedEvent : CardReaderEvent {
        override fun equals(other: Any?): Boolean = other is UserDccSelectedEvent

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "UserDccSelectedEvent"
    }

    /**
     * Represents request to cancel transaction started by user
     */
    object UserTransactionCancelledEvent : CancellationEvent

    /**
     * Events forwarded from/to physical card reader device
     */

    sealed interface InternalEvent : CardReaderEvent, AdyenInternalEvent {

        object NoEvent : InternalEvent

        data class DeviceConnectedEvent(val reader: MirivoCardReader) : InternalEvent

        data class DeviceDiscoveredEvent(val reader: CardReader) : InternalEvent

        object DeviceConfigurationLoadingEvent : InternalEvent

        object DeviceCardPresentedEvent : InternalEvent

        object DeviceCardCollisionEvent : InternalEvent

        /**
         * Although it reports a disconnect, this event belongs to the txDslResult family, not
         * ErrorEvent. Handlers that match CardReaderErrorEvent do not see it.
         */
        data class DeviceDisconnectedEvent(override val txDslResult: TxDSLResult) : DeviceTransactionTxDslResultEvent

        data class DeviceCardRequestedEvent(val mode: CardReaderEntryMode, val instruction: AdditionalInstruction) : InternalEvent

        object DeviceProcessingEvent : InternalEvent

        object DeviceSeePhoneEvent : InternalEvent

        data class DeviceShowPinEvent(
            val reader: MirivoCardReader,
            val showPin: Boolean,
            val cancellable: Boolean,
            val retryAllowed: Boolean
        ) : InternalEvent

        data class DevicePinEnteringEvent(
            val pinRequired: Boolean,
            val config: PinUiConfig,
            val amount: AdyenAmount
        ) : InternalEvent

        /**
         * It is nested here but extends SystemCancellationEvent, which does not extend
         * InternalEvent. So this object is a CancellationEvent and not an AdyenInternalEvent.
         */
        object DevicePinCancellationEvent : SystemCancellationEvent

        data class DeviceReadRecordDecisionEvent(override val txDslResult: TxDSLResult) : DeviceTransactionTxDslResultEvent

        data class DeviceTransactionStartedEvent(override val txDslResult: TxDSLResult) : DeviceTransactionTxDslResultEvent

        data class DeviceTransactionFinishedEvent(override val txDslResult: TxDSLResult) : DeviceTransactionTxDslResultEvent

        data class DeviceAccountTypeRequestedEvent(val accountTypes: ArrayList<AccountType>) : InternalEvent

        data class DeviceApplicationRequestedEvent(val applications: List<PaymentApplication>) : InternalEvent

        data class DeviceApplicationSelectionEvent(override val txDslResult: TxDSLResult) : DeviceTransactionTxDslResultEvent

        data class DevicePreparedAndTransactionStartedEvent(override val txDslResult: TxDSLResult) : DeviceTransactionTxDslResultEvent

        data class DeviceOnlineProcessingEvent(override val txDslResult: TxDSLResult) : DeviceTransactionTxDslResultEvent

        data class DeviceGpoDecisionEvent(override val txDslResult: TxDSLResult) : DeviceTransactionTxDslResultEvent

        /**
         * It implements ErrorEvent, so it matches both InternalEvent and CardReaderErrorEvent, and
         * its disconnected flag travels alongside the error condition.
         */
        data class GeneralErrorEvent(override val errorCondition: ErrorCondition, val disconnected: Boolean) : ErrorEvent

        /**
         * It implements CardReaderErrorEvent directly rather than ErrorEvent, so it is not an
         * InternalEvent. Its errorCondition comes from encryptionError, not from value.
         */
        data class PinErrorEvent(
            val value: PinResultStatus.Error,
            val encryptionError: ErrorCondition.PinEncryptionError
        ) : CardReaderErrorEvent {

            override val errorCondition: ErrorCondition
                get() = encryptionError
        }

        object TransactionPreparedEvent : InternalEvent

        data class TransactionResultEvent(
            val primaryMessage: UiString,
            val secondaryMessage: UiString,
            val success: Boolean,
            override val transactionRequest: TransactionRequest,
            override val paymentResult: PaymentResult
        ) : TransactionPaymentResultEvent

        /**
         * Represents start of device monitoring
         */
        object MonitoringStartedEvent : InternalEvent

        /**
         * Represents request to cancel all monitoring operations
         */
        data class MonitoringCancellationEvent(val monitoredItems: Set<Any>) : SystemCancellationEvent

        /**
         * Groups the device steps that report a TxDSLResult, so a handler can read txDslResult
         * without knowing the concrete step.
         */
        sealed interface DeviceTransactionTxDslResultEvent : InternalEvent {
            val txDslResult: TxDSLResult
        }

        /**
         * TransactionResultEvent is the only implementation in this hierarchy; it supplies both
         * the original request and the payment result.
         */
        sealed interface TransactionPaymentResultEvent : InternalEvent {
            val paymentResult: PaymentResult
            val transactionRequest: TransactionRequest
        }

        /**
         * An ErrorEvent is both internal and carries an errorCondition. GeneralErrorEvent and
         * CancellationErrorEvent are its two implementations.
         */
        sealed interface ErrorEvent : InternalEvent, CardReaderErrorEvent

        /**
         * It extends only CancellationEvent, so its members are not InternalEvent even though they
         * are nested here. DevicePinCancellationEvent and MonitoringCancellationEvent implement
         * it.
         */
        sealed interface SystemCancellationEvent : CancellationEvent

        /**
         * Exposes its constructor value, condition, as errorCondition.
         */
        data class CancellationErrorEvent(val condition: ErrorCondition) : ErrorEvent {

            override val errorCondition: ErrorCondition
                get() = condition
        }
    }

    /**
     * Puts the user's UserTransactionCancelledEvent and the system cancellations under one type,
     * so a single branch can handle every cancellation.
     */
    sealed interface CancellationEvent : CardReaderEvent

    sealed interface CardReaderErrorEvent : CardReaderEvent {
        val errorCondition: ErrorCondition
    }

    /**
     * A data class compares ByteArray properties by reference, so equals and hashCode are
     * overridden to compare contents. Two events holding the same PIN bytes in separate arrays are
     * therefore equal.
     */
    data class DeviceSubmitPinEvent(val pinData: ByteArray) : CardReaderEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as DeviceSubmitPinEvent

            return pinData.contentEquals(other.pinData)
        }

        override fun hashCode(): Int {
            // Keeps hashCode consistent with the content-based equals, so equal events hash alike,
            // for example when used as set elements or map keys.
            return pinData.contentHashCode()
        }
    }
}
