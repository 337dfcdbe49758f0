/*
 * Describes the card reader payment flow's states as a hierarchy of interfaces built on AdyenState
 * and the kstatemachine state types. A state machine can tell the phases apart by type. The
 * InternalState branch covers device and transaction plumbing, including a parent that owns the
 * MirivoCardReader connection and sends raw commands. The top-level interfaces name phases such as
 * card requested, PIN entry, authorizing and result. isCancellable is the flag they share: it is
 * false by default and true under TransactionCancellableState. TransactionInfoState states take
 * it, along with the amount and transaction type, from their nearest TransactionInfoState
 * ancestor. The few concrete classes get their constructor data and object methods from native
 * code.
 */
@file:Suppress("INAPPLICABLE_JVM_NAME")

package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.api.internal.payment.model.AccountType
import com.adyen.ipp.api.internal.payment.model.AdditionalInstruction
import com.adyen.ipp.api.internal.payment.model.AdyenAmount
import com.adyen.ipp.api.internal.payment.model.PaymentApplication
import com.adyen.ipp.api.internal.payment.model.TransactionType
import com.adyen.ipp.api.internal.payment.model.TxDSLResult
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.cardreader.api.CardReaderPaymentInterface
import com.adyen.ipp.cardreader.crypto.PinUiConfig
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.mvi.CardReaderEntryMode
import com.adyen.ipp.core.android.ui.UiString
import com.adyen.ipp.core.machine.AdyenFinalState
import com.adyen.ipp.core.machine.AdyenInitialState
import com.adyen.ipp.core.machine.AdyenState
import com.adyen.ipp.core.machine.DefaultAdyenState
import com.adyen.ipp.core.machine.PendingEvent
import valneren.Loader
import ru.nsk.kstatemachine.state.ChildMode
import ru.nsk.kstatemachine.state.IState

/**
 * isCancellable defaults to false, so a state allows cancelling only when a subinterface overrides
 * the flag.
 */
internal interface CardReaderState : AdyenState {
    val isCancellable: Boolean
        get() = false

    interface InternalState : CardReaderState {
        /**
         * CancellingState pins isCancellable to false while the device cancels.
         */
        interface DeviceCancellingState : InternalState, CancellingState

        /**
         * Through TransactionInitializingState, device discovery reports isCancellable as true.
         */
        interface DeviceDiscoveringState : InternalState, TransactionInitializingState

        interface DeviceTxDslResultHandlerState : InternalState {
            fun handleTxDslResult(txDslResult: TxDSLResult)
        }

        /**
         * Owns the card reader connection for its child states. sendCommand suspends and returns a
         * Result whose success value is nullable, so a send can succeed with no response bytes.
         */
        interface DeviceParentState : DeviceTxDslResultHandlerState {
            fun getCardReader(): MirivoCardReader
            suspend fun sendCommand(command: ByteArray, expectResponse: Boolean): Result<ByteArray?>
            fun isReady(): Boolean
            fun setRetryCount(retryCount: Int)
            fun selectAccountType(accountType: AccountType)
            fun release()
        }

        interface DevicePreparingParentState : AdyenState

        interface DevicePinSubmittingState : InternalState

        /**
         * Being a TransactionInfoState, this parent is where children's amount, type and
         * isCancellable lookups can stop. Its own lookups still walk further up unless an
         * implementation overrides them.
         */
        interface DeviceTransactionParentState : TransactionInfoState, DeviceTxDslResultHandlerState

        // Constructor arguments and the event handling are supplied by the native loader.
        open class DeviceTxDslResultToParentDelegateState<Event : CardReaderEvent.InternalEvent.DeviceTransactionTxDslResultEvent> private constructor(
            nativeData: Array<Any?>,
        ) : DefaultAdyenState<Event>(nativeData[3] as String, nativeData[0] as ChildMode),
            InternalState {
            /**
             * The array built from name supplies the DefaultAdyenState name at index 3 and
             * ChildMode at index 0. init then passes the same array back to fill this instance.
             */
            constructor(name: String) : this(`$ipp_pcr$Baf88ecc5`(name))

            init {
                `$ipp_pcr$Eaf88ecc5`(this, nativeData)
            }

            /**
             * Declared final, so subclasses keep the natively implemented event handling.
             */
            final external override fun onEventData(event: Event)

            companion object {
                init {
                    // Runs on companion initialisation, before the first constructor call reaches
                    // the external functions below.
                    Loader.l(1976957881)
                }

                @JvmStatic
                private external fun `$ipp_pcr$Baf88ecc5`(name: String): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$Eaf88ecc5`(target: Any?, data: Any?)
            }
        }

        /**
         * Gives result-phase children the final PaymentResult together with the TransactionRequest
         * that produced it.
         */
        interface TransactionResultParentState : InternalState {
            val paymentResult: PaymentResult
            val transactionRequest: TransactionRequest
        }

        interface TransactionCancellingState : InternalState, CancellingState

        /**
         * The initial child of its parent, and cancellable through TransactionInitializingState.
         */
        interface TransactionPreparingState : InternalState, TransactionInitializingState, AdyenInitialState

        interface TransactionParentState : InternalState {
            val transactionRequest: TransactionRequest
            val paymentInterface: CardReaderPaymentInterface
        }

        interface DeviceTransactionStartingState : TransactionCancellableState, AdyenInitialState
    }

    /**
     * Each member walks up the parent chain to the nearest TransactionInfoState and asks it. Some
     * ancestor must override these members, or the walk keeps climbing until no parent is left and
     * throws.
     */
    interface TransactionInfoState : CardReaderState {
        override val isCancellable: Boolean
            get() {
                // The walk starts at parent, not this, so a state never answers for itself. For
                // example, a DeviceCardCollisionState under a DeviceTransactionParentState stops
                // at that parent and returns the parent's isCancellable.
                var current: IState? = parent
                while (current != null && current !is TransactionInfoState) {
                    current = current.parent
                }
                if (current != null) {
                    return (current as TransactionInfoState).isCancellable
                }
                // Reached when no ancestor is a TransactionInfoState, for example for a state
                // placed outside any transaction subtree.
                throw IllegalStateException(
                    "Cannot find parent of type `${TransactionInfoState::class.java.simpleName}`!"
                )
            }

        /**
         * Uses the same upward walk as isCancellable. The first TransactionInfoState ancestor
         * answers, or walks further up itself if it does not override this method.
         */
        fun getTransactionType(): TransactionType {
            var current: IState? = parent
            while (current != null && current !is TransactionInfoState) {
                current = current.parent
            }
            if (current != null) {
                return (current as TransactionInfoState).getTransactionType()
            }
            throw IllegalStateException(
                "Cannot find parent of type `${TransactionInfoState::class.java.simpleName}`!"
            )
        }

        /**
         * Resolved the same way as getTransactionType, and throws IllegalStateException when no
         * ancestor supplies it.
         */
        val amount: AdyenAmount
            get() {
                var current: IState? = parent
                while (current != null && current !is TransactionInfoState) {
                    current = current.parent
                }
                if (current != null) {
                    return (current as TransactionInfoState).amount
                }
                throw IllegalStateException(
                    "Cannot find parent of type `${TransactionInfoState::class.java.simpleName}`!"
                )
            }
    }

    /**
     * Any cancelling state reports false, whatever its ancestors say.
     */
    interface CancellingState : CardReaderState {
        override val isCancellable: Boolean
            get() = false
    }

    interface TransactionInitializingState : TransactionCancellableState

    interface TransactionErrorState : CardReaderState

    /**
     * Fixed at true, unlike TransactionInfoState states, which take the value from an ancestor.
     */
    interface TransactionCancellableState : InternalState {
        override val isCancellable: Boolean
            get() = true
    }

    /**
     * A final state of the machine that carries the PaymentResult the flow ends with.
     */
    interface TransactionCompletedState : CardReaderState, AdyenFinalState {
        val paymentResult: PaymentResult
    }

    /**
     * The initial state of a result subtree. It holds the title and message to display, and
     * isSuccessful tells success apart from failure.
     */
    interface TransactionResultState : CardReaderState, AdyenInitialState {
        val title: UiString
        val message: UiString

        fun isSuccessful(): Boolean
    }

    interface TransactionAuthorizingState : TransactionInfoState

    interface DeviceAccountTypeRequestedState : TransactionInfoState {
        @get:JvmName("e")
        val accountTypes: List<AccountType>
    }

    /**
     * Not a TransactionInfoState, so it keeps the root default of false for isCancellable.
     */
    interface DeviceAccountTypeSelectedState : CardReaderState

    interface DeviceApplicationRequestedState : TransactionInfoState {
        val applications: List<PaymentApplication>
    }

    interface DeviceApplicationSelectedState : TransactionInfoState

    interface DeviceApplicationSelectionState : TransactionInfoState

    interface DeviceCardCollisionState : TransactionInfoState

    interface DeviceCardPresentedState : TransactionInfoState {
        /**
         * Fixed at false, ignoring the ancestor lookup once a card is presented.
         */
        override val isCancellable: Boolean
            get() = false
    }

    /**
     * Holds the instruction and entry mode used while waiting for the card.
     */
    interface DeviceCardRequestedState : TransactionInfoState {
        val instruction: AdditionalInstruction
        val entryMode: CardReaderEntryMode
    }

    interface DeviceConfigurationLoadingState : TransactionCancellableState

    interface DeviceConnectingState : TransactionCancellableState {
        val deviceName: String
    }

    interface DeviceDisconnectedState : TransactionInfoState

    interface DeviceGpoDecisionState : TransactionInfoState

    interface DeviceOnlineProcessingState : TransactionAuthorizingState

    /**
     * PIN entry counts as online processing and so as authorizing. pinData's getter is renamed f
     * on the JVM.
     */
    interface DevicePinEnteringState : CardReaderState, DeviceOnlineProcessingState {
        @get:JvmName("f")
        val pinData: DeviceShowPinData

        // Field values and the object methods are supplied by the native loader.
        class DeviceShowPinData private constructor(
            nativeData: Array<Any?>,
        ) {
            @JvmField
            var pinRequired: Boolean = false

            @JvmField
            var config: PinUiConfig? = null

            @JvmField
            var amount: AdyenAmount? = null

            /**
             * This constructor requires a non-null config and amount, although the fields
             * themselves are nullable and can be reassigned later.
             */
            constructor(
                pinRequired: Boolean,
                config: PinUiConfig,
                amount: AdyenAmount,
            ) : this(`$ipp_pcr$Bbad4471c`(pinRequired, config, amount))

            init {
                `$ipp_pcr$Ebad4471c`(this, nativeData)
            }

            /**
             * equals, hashCode and toString are native, so how two DeviceShowPinData instances
             * compare cannot be read from this class.
             */
            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                init {
                    Loader.l(1764666547)
                    // Runs once after Loader.l, when the companion is first initialised.
                    `$ipp_pcr$COI`()
                }

                @JvmStatic
                private external fun `$ipp_pcr$Bbad4471c`(
                    pinRequired: Boolean,
                    config: PinUiConfig,
                    amount: AdyenAmount,
                ): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$COI`()

                @JvmStatic
                private external fun `$ipp_pcr$Ebad4471c`(target: Any?, data: Any?)
            }
        }
    }

    /**
     * An initial state that can be cancelled.
     */
    interface DevicePreparingState : TransactionCancellableState, AdyenInitialState

    interface DeviceProcessingState : TransactionInfoState

    interface DeviceReadRecordDecisionState : TransactionInfoState

    interface DeviceSeePhoneState : TransactionInfoState

    interface DeviceShowPinState : TransactionInfoState

    /**
     * Fixed at false once the transaction has finished, overriding the ancestor lookup.
     */
    interface DeviceTransactionFinishedState : TransactionAuthorizingState {
        override val isCancellable: Boolean
            get() = false
    }

    /**
     * The initial state of a transaction subtree. Its info lookups still walk up to an ancestor.
     */
    interface DeviceTransactionStartedState : TransactionInfoState, AdyenInitialState

    /**
     * Placeholder initial state without own actions.
     * The instance, the constructor arguments and the object methods are supplied by the native loader.
     * */
    class PendingState private constructor(
        nativeData: Array<Any?>,
    ) : DefaultAdyenState<PendingEvent>(nativeData[2] as String, nativeData[0] as ChildMode),
        CardReaderState,
        AdyenInitialState {
        /**
         * Private, so instances can only be created from inside this class.
         */
        private constructor() : this(`$ipp_pcr$Ba623d160`())

        init {
            `$ipp_pcr$Ea623d160`(this, nativeData)
        }

        external override fun equals(other: Any?): Boolean

        external override fun hashCode(): Int

        external override fun toString(): String

        companion object {
            /**
             * Starts as null and can be reassigned, so read it as nullable.
             */
            @JvmField
            var instance: PendingState? = null

            init {
                Loader.l(-852113189)
                // Runs once after Loader.l, during companion initialisation.
                `$ipp_pcr$COI`()
            }

            @JvmStatic
            private external fun `$ipp_pcr$Ba623d160`(): Array<Any?>

            @JvmStatic
            private external fun `$ipp_pcr$COI`()

            @JvmStatic
            private external fun `$ipp_pcr$Ea623d160`(target: Any?, data: Any?)
        }
    }
}
