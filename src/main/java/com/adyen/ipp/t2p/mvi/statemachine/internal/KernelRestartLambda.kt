/*
 * Runs a suspend block for a kernel transaction restart event, with create, invoke and
 * invokeSuspend implemented in the ipp_pttp native library. The public constructor gets a value
 * array from a native call. The private constructor reads the SuspendLambda arity from slot 1 and
 * the completion from slot 2. The init block then passes the same array back to fill the fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.t2p.mvi.statemachine.internal

import com.adyen.ipp.t2p.mvi.statemachine.TapToPayState

import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda for a [TapToPayInternalEvent.KernelTransactionRestartedEvent].
 */
class KernelRestartLambda private constructor(
    @JvmField
    val kernelEvent: TapToPayInternalEvent.KernelTransactionRestartedEvent,
    os: Array<Any?>
) : SuspendLambda((os[1] as Value).i, os[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    override external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    override external fun invoke(value: Any?, completion: Any?): Any?
    public override external fun invokeSuspend(result: Result<Any?>): Any?

    @JvmField
    var restartMode: TapToPayState.TransactionRestartedState.RestartMode.BasicRestart? = null

    @JvmField
    var label: Int = 0

    /**
     * This block comes after the restartMode and label initializers, so values the native side
     * writes here are not reset afterwards.
     */
    init {
        `$ipp_pttp$Ec76d10a5`(this, os)
    }

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(1557436206)
        }
        @JvmStatic
        external private fun `$ipp_pttp$Bc76d10a5`(event: TapToPayInternalEvent.KernelTransactionRestartedEvent, continuation: Continuation<*>?): Array<Any?>
        @JvmStatic
        external private fun `$ipp_pttp$Ec76d10a5`(instance: Any?, values: Any?)
    }

    constructor(event: TapToPayInternalEvent.KernelTransactionRestartedEvent, continuation: Continuation<*>?) : this(event, `$ipp_pttp$Bc76d10a5`(event, continuation))
}
