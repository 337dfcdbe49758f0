/*
 * Runs an error step over a CardReaderErrorEvent and a TransactionErrorStateImpl as a two-argument
 * suspending lambda whose body is native. The public constructor has B build a values array before
 * the object exists. The private constructor passes entry 1 (as arity) and entry 3 (as completion)
 * to SuspendLambda, and init then gives the new object and the same array to E. After that the
 * coroutine library drives it through create, invoke and invokeSuspend, and the slots and label
 * stay open to those external methods between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.cardreader.mvi.statemachine.CardReaderState.TransactionErrorState
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// SuspendLambda is internal to the Kotlin standard library, hence the suppression above.
internal class CardReaderErrorLambda private constructor(
    @JvmField public val event: CardReaderEvent.CardReaderErrorEvent,
    @JvmField public val impl: TransactionErrorStateImpl,
    values: Array<Any?>
) : SuspendLambda((values[1] as Value).i, values[3] as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    @JvmField
    public var firstSlot: Any? = null

    @JvmField
    public var secondSlot: Any? = null

    @JvmField
    public var thirdSlot: Any? = null

    @JvmField
    public var fourthSlot: Any? = null

    @JvmField
    public var label: Int = 0

    // Native code supplies the superclass arguments and then fills in the fields.
    public constructor(
        event: CardReaderEvent.CardReaderErrorEvent,
        impl: TransactionErrorStateImpl,
        completion: Continuation<TransactionErrorState>?
    ) : this(event, impl, `$ipp_pcr$Bc096b4b0`(event, impl, completion))

    /**
     * Kotlin runs initialisers and init blocks in source order, so this block runs after the slots
     * and label have been set to null and 0, and what E writes is kept. If values lacks a Value at
     * index 1 or a Continuation or null at index 3, the superclass call throws before this point.
     */
    init {
        `$ipp_pcr$Ec096b4b0`(this, values)
    }

    public external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    public external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(1728416674)
        }

        @JvmStatic
        private external fun `$ipp_pcr$Bc096b4b0`(
            event: CardReaderEvent.CardReaderErrorEvent,
            impl: TransactionErrorStateImpl,
            completion: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$Ec096b4b0`(target: Any?, values: Any?)
    }
}
