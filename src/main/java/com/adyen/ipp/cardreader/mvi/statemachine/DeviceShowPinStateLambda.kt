/*
 * Runs a step over a DeviceShowPinStateImpl and a DeviceShowPinEvent as a two-argument suspending
 * lambda with a native body, whose completion expects Unit or null. The public constructor calls B
 * for a values array, and SuspendLambda takes index 1 as its arity and index 3 as its completion.
 * Init then passes the object and the array to E. Apart from the two constructor values, label is
 * its only state of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader.mvi.statemachine

import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// SuspendLambda is internal to the Kotlin standard library, hence the suppression above.
internal class DeviceShowPinStateLambda private constructor(
    @JvmField public val impl: DeviceShowPinStateImpl,
    @JvmField public val event: CardReaderEvent.InternalEvent.DeviceShowPinEvent,
    values: Array<Any?>
) : SuspendLambda((values[1] as Value).i, values[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    @JvmField
    public var label: Int = 0

    // Native code supplies the superclass arguments and then fills in the fields.
    public constructor(
        impl: DeviceShowPinStateImpl,
        event: CardReaderEvent.InternalEvent.DeviceShowPinEvent,
        completion: Continuation<Unit?>?
    ) : this(impl, event, `$ipp_pcr$Ba4d30057`(impl, event, completion))

    /**
     * This block must stay below the label declaration: label's initialiser to 0 runs first, so
     * any value E writes there is kept.
     */
    init {
        `$ipp_pcr$Ea4d30057`(this, values)
    }

    public external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    public external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(4305395)
        }

        @JvmStatic
        private external fun `$ipp_pcr$Ba4d30057`(
            impl: DeviceShowPinStateImpl,
            event: CardReaderEvent.InternalEvent.DeviceShowPinEvent,
            completion: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$Ea4d30057`(target: Any?, values: Any?)
    }
}
