/*
 * Runs a cancellation step over a TransactionCancellingStateImpl and a CancellationEvent, both
 * nullable, as a two-argument suspending lambda whose completion expects a
 * TransactionCancellingState. The public constructor has B turn those inputs into a values array
 * before the object exists. SuspendLambda reads indices 1 and 3 from that array, and init gives
 * the object and the array to E. The body itself is the external invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.cardreader.mvi.statemachine.CardReaderState.InternalState.TransactionCancellingState
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// SuspendLambda is internal to the Kotlin standard library, hence the suppression above.
internal class TransactionCancellingLambda private constructor(
    @JvmField public val impl: TransactionCancellingStateImpl?,
    @JvmField public val event: CardReaderEvent.CancellationEvent?,
    values: Array<Any?>
) : SuspendLambda((values[1] as Value).i, values[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * This field starts null on every construction. Because it is typed, Kotlin readers get a
     * TransactionCancellingStateImpl or null without a cast.
     */
    @JvmField
    public var state: TransactionCancellingStateImpl? = null

    @JvmField
    public var label: Int = 0

    // Native code supplies the superclass arguments and then fills in the fields.
    public constructor(
        impl: TransactionCancellingStateImpl?,
        event: CardReaderEvent.CancellationEvent?,
        completion: Continuation<TransactionCancellingState>?
    ) : this(impl, event, `$ipp_pcr$B20272ec3`(impl, event, completion))

    /**
     * This block follows both field declarations, so state and label are reset before E runs, not
     * after.
     */
    init {
        `$ipp_pcr$E20272ec3`(this, values)
    }

    public external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    public external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(451311025)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B20272ec3`(
            impl: TransactionCancellingStateImpl?,
            event: CardReaderEvent.CancellationEvent?,
            completion: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E20272ec3`(target: Any?, values: Any?)
    }
}
