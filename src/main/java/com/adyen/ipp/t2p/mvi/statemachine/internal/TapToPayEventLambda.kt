/*
 * Runs a suspend block bound to a TapToPayEventMachine, with its coroutine methods implemented in
 * the ipp_pttp native library. Construction goes through a native call that returns a value array:
 * slot 1 gives the arity and slot 2 the completion for SuspendLambda, and the init block passes
 * the array back to fill the fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.t2p.mvi.statemachine.internal

import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class TapToPayEventLambda private constructor(
    @JvmField
    val machine: TapToPayEventMachine,
    values: Array<Any?>
) : SuspendLambda((values[1] as Value).i, values[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    override external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    override external fun invoke(value: Any?, completion: Any?): Any?
    public override external fun invokeSuspend(result: Result<Any?>): Any?

    @JvmField
    var label: Int = 0

    init {
        `$ipp_pttp$Eef101e80`(this, values)
    }

    /**
     * The library loads here, in the class initializer, so it is in place before the constructor
     * calls the native functions.
     */
    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1814710348)
        }
        @JvmStatic
        external private fun `$ipp_pttp$Bef101e80`(machine: TapToPayEventMachine, continuation: Continuation<*>?): Array<Any?>
        @JvmStatic
        external private fun `$ipp_pttp$Eef101e80`(instance: Any?, values: Any?)
    }

    constructor(machine: TapToPayEventMachine, continuation: Continuation<*>?) : this(machine, `$ipp_pttp$Bef101e80`(machine, continuation))
}
