/*
 * A suspend lambda bound to a DeviceParentStateImpl, whose create, invoke and invokeSuspend are
 * external native methods. Construction takes two native steps. The public constructor gets an
 * argument array from one helper. The private constructor reads the arity from the Value in slot
 * one and the completion from slot two. init then gives the new instance and the array to the
 * other helper. The companion initializer calls Loader.l when the class initializes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.mvi.statemachine.DeviceParentStateImpl
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// The superclass arguments come from native code, which also finishes the construction.
internal class StateMachineLambda private constructor(
    val machine: DeviceParentStateImpl,
    args: Array<Any?>,
) : SuspendLambda((args[1] as Value).i, args[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the coroutine, kept on the instance for the native state machine.
     */
    var label = 0

    init {
        `$ipp_pcr$E868cb013`(this, args)
    }

    /**
     * Callers pass only the machine and a completion; the rest of the setup comes from the native
     * helper's array.
     */
    constructor(
        machine: DeviceParentStateImpl,
        completion: Continuation<Any?>?,
    ) : this(machine, `$ipp_pcr$B868cb013`(machine, completion))

    public external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    external override fun invoke(p1: Any?, p2: Any?): Any?


    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-540934710)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B868cb013`(p0: DeviceParentStateImpl, p1: Continuation<Any?>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E868cb013`(p0: Any?, p1: Any?)
    }
}
