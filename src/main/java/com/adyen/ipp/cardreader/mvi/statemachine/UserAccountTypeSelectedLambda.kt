/*
 * Runs a step that applies a UserAccountTypeSelectedEvent to a DeviceAccountTypeRequestedStateImpl
 * as a two-argument suspending lambda, whose completion expects Unit or null. Unlike the lambdas
 * with slots, it declares no mutable fields of its own beyond func and event, not even a label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader.mvi.statemachine

import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// SuspendLambda is internal to the Kotlin standard library, hence the suppression above.
internal class UserAccountTypeSelectedLambda private constructor(
    @JvmField public val func: DeviceAccountTypeRequestedStateImpl,
    @JvmField public val event: CardReaderEvent.UserAccountTypeSelectedEvent,
    values: Array<Any?>
) : SuspendLambda((values[1] as Value).i, values[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    // Native code supplies the superclass arguments and then fills in the fields.
    public constructor(
        func: DeviceAccountTypeRequestedStateImpl,
        event: CardReaderEvent.UserAccountTypeSelectedEvent,
        completion: Continuation<Unit?>?
    ) : this(func, event, `$ipp_pcr$Bf973595f`(func, event, completion))

    /**
     * The array from B must hold a Value at index 1 and a Continuation or null at index 3 for the
     * superclass call to succeed. E then receives that same array along with the finished object.
     */
    init {
        `$ipp_pcr$Ef973595f`(this, values)
    }

    public external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    public external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(996605598)
        }

        @JvmStatic
        private external fun `$ipp_pcr$Bf973595f`(
            func: DeviceAccountTypeRequestedStateImpl,
            event: CardReaderEvent.UserAccountTypeSelectedEvent,
            completion: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$Ef973595f`(target: Any?, values: Any?)
    }
}
