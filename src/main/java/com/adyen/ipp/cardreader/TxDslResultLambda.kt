/*
 * Declares a suspend lambda that captures a TransactionStateMachine and a TxDSLResult and leaves
 * creation, invocation and its body to native code. The public constructor first sends both
 * captured values and the continuation to one native call, which returns the argument array. The
 * superclass takes its arity from index 1 and its completion from index 3. By the time the init
 * block runs, the captured fields and label are set. Init then passes the instance and the array
 * to a second native call. The companion's loader runs at class initialization, before all of
 * these native calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.api.internal.payment.model.TxDSLResult
import com.adyen.ipp.cardreader.mvi.statemachine.TransactionStateMachine
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// The native library supplies the super constructor arguments and the lambda body.
internal class TxDslResultLambda private constructor(
    @JvmField
    val stateMachine: TransactionStateMachine,
    @JvmField
    val txResult: TxDSLResult,
    nativeArgs: Array<Any?>
) : SuspendLambda((nativeArgs[1] as Value).i, nativeArgs[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    constructor(stateMachine: TransactionStateMachine, txResult: TxDSLResult, continuation: Continuation<*>?) :
        this(stateMachine, txResult, `$ipp_pcr$Bda600c63`(stateMachine, txResult, continuation))

    init {
        `$ipp_pcr$Eda600c63`(this, nativeArgs)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(value: Any?, completion: Any?): Any?

    external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(102477152)
        }

        @JvmStatic
        private external fun `$ipp_pcr$Bda600c63`(
            stateMachine: TransactionStateMachine,
            txResult: TxDSLResult,
            continuation: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$Eda600c63`(lambda: Any?, args: Any?)
    }
}
