/*
 * Declares a suspend lambda that leaves its arity, completion, create, invoke and invokeSuspend to
 * native code. Construction takes two native steps. First, the continuation goes to a native call
 * that builds the argument array, and the superclass reads index 0 as its arity and index 2 as its
 * completion. Second, init passes the new instance and that array to another native call. Class
 * initialization runs the companion's loader first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.cardreader

import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// The native library supplies the super constructor arguments and the lambda body.
class CardReaderSuspendLambda private constructor(
    nativeArgs: Array<Any?>
) : SuspendLambda((nativeArgs[0] as Value).i, nativeArgs[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var state: Any? = null

    constructor(continuation: Continuation<*>?) : this(`$ipp_pcr$B548eb3a5`(continuation))

    init {
        `$ipp_pcr$E548eb3a5`(this, nativeArgs)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(value: Any?, completion: Any?): Any?

    external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-342502429)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B548eb3a5`(continuation: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E548eb3a5`(lambda: Any?, args: Any?)
    }
}
