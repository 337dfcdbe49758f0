/*
 * A suspend lambda bound to a DeviceParentStateImpl, with one untyped saved slot, whose create,
 * invoke and invokeSuspend are external functions. The public constructor builds a state array
 * through an external companion function, the private constructor feeds two elements to
 * SuspendLambda, and init hands the full array to a second external function. The companion's
 * initializer makes a loader call when the class is initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.mvi.statemachine.DeviceParentStateImpl
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Element 1 of state must be a Value, and element 2 a continuation or null, since they become
 * SuspendLambda's arity and completion; an array shorter than three elements throws.
 */
internal class StateMachineLambda2 private constructor(
    @JvmField val stateMachine: DeviceParentStateImpl,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {
    @JvmField
    var savedValue: Any? = null

    init {
        `$ipp_pcr$E8d60128f`(this, state)
    }

    /**
     * Building the array in the delegation call lets it exist before the superclass constructor
     * reads it.
     */
    constructor(stateMachine: DeviceParentStateImpl, completion: Continuation<Any?>?) :
        this(stateMachine, `$ipp_pcr$B8d60128f`(stateMachine, completion))

    /**
     * SuspendLambda calls create to get a fresh instance for each start of the lambda.
     */
    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(826092322)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B8d60128f`(
            stateMachine: DeviceParentStateImpl, completion: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E8d60128f`(lambda: Any?, state: Any?)
    }
}
