/*
 * Runs a step that pairs a DeviceTransactionStartingStateImpl with a DeviceConnectedEvent as a
 * two-argument suspending lambda, whose completion expects a DeviceTransactionStartingState or
 * null. B builds the values array from the two inputs and the completion before the object exists.
 * SuspendLambda takes its arity and completion from that array, and init lets E finish the object.
 * create, invoke and invokeSuspend are all external, and the four slots and label are public
 * fields those methods can use between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.cardreader.mvi.statemachine.CardReaderState.InternalState.DeviceTransactionStartingState
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// SuspendLambda is internal to the Kotlin standard library, hence the suppression above.
internal class DeviceTransactionStartingLambda private constructor(
    @JvmField public val impl: DeviceTransactionStartingStateImpl,
    @JvmField public val event: CardReaderEvent.InternalEvent.DeviceConnectedEvent,
    values: Array<Any?>
) : SuspendLambda((values[1] as Value).i, values[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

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
        impl: DeviceTransactionStartingStateImpl,
        event: CardReaderEvent.InternalEvent.DeviceConnectedEvent,
        completion: Continuation<DeviceTransactionStartingState?>?
    ) : this(impl, event, `$ipp_pcr$Bc3fb5d0b`(impl, event, completion))

    /**
     * This block runs after the four slots and label are set to null and 0, so E's writes to them
     * are what construction leaves behind.
     */
    init {
        `$ipp_pcr$Ec3fb5d0b`(this, values)
    }

    public external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    public external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(-1122279471)
        }

        @JvmStatic
        private external fun `$ipp_pcr$Bc3fb5d0b`(
            impl: DeviceTransactionStartingStateImpl,
            event: CardReaderEvent.InternalEvent.DeviceConnectedEvent,
            completion: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$Ec3fb5d0b`(target: Any?, values: Any?)
    }
}
