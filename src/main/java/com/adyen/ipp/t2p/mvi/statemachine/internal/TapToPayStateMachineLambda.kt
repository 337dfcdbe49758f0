/*
 * Runs a suspend block bound to a TapToPayStateMachine, with create, invoke and invokeSuspend
 * implemented in the ipp_pttp native library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.t2p.mvi.statemachine.internal

import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda bound to a [TapToPayStateMachine].
 */
class TapToPayStateMachineLambda private constructor(
    @JvmField
    val stateMachine: TapToPayStateMachine,
    os: Array<Any?>
) : SuspendLambda((os[1] as Value).i, os[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    override external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    override external fun invoke(value: Any?, completion: Any?): Any?
    public override external fun invokeSuspend(result: Result<Any?>): Any?

    @JvmField
    var label: Int = 0

    /**
     * This runs after the label initializer, so a label set natively from the array is kept. The
     * array comes from the public constructor's native call, with the arity in slot 1 and the
     * completion in slot 2.
     */
    init {
        `$ipp_pttp$Eeef3e7fc`(this, os)
    }

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(979732511)
        }
        @JvmStatic
        external private fun `$ipp_pttp$Beef3e7fc`(stateMachine: TapToPayStateMachine, continuation: Continuation<*>?): Array<Any?>
        @JvmStatic
        external private fun `$ipp_pttp$Eeef3e7fc`(instance: Any?, values: Any?)
    }

    /**
     * This is the public entry point. The native call must return an array of at least three
     * slots, since the private constructor reads indexes 1 and 2.
     */
    constructor(stateMachine: TapToPayStateMachine, continuation: Continuation<*>?) : this(stateMachine, `$ipp_pttp$Beef3e7fc`(stateMachine, continuation))
}
