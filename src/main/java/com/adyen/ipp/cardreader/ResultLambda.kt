/*
 * A suspend lambda with no bound inputs, whose create, invoke and invokeSuspend are external
 * native methods. The public constructor gets an argument array from one native helper. The
 * private constructor then gives SuspendLambda the Value in slot zero for its arity and slot two
 * as the completion. init passes the instance and the array to a second helper. storedValue is a
 * slot for that native code to keep a value on the instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// The superclass arguments come from native code, which also finishes the construction.
class ResultLambda private constructor(
    args: Array<Any?>,
) : SuspendLambda((args[0] as Value).i, args[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var storedValue: Any? = null

    init {
        `$ipp_pcr$E52d9db06`(this, args)
    }

    /**
     * This is the only way to create an instance from outside the class, since the array-taking
     * constructor is private.
     */
    constructor(
        completion: Continuation<Any?>?,
    ) : this(`$ipp_pcr$B52d9db06`(completion))

    public external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(1403774426)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B52d9db06`(p0: Continuation<Any?>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E52d9db06`(p0: Any?, p1: Any?)
    }
}
