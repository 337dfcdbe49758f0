/*
 * Builds a suspend lambda bound to an Activity whose setup, creation, invocation and body are all
 * external methods. The public constructor calls `$ipp_pcr$B3fb43ee0` to fill a prepared array
 * before the superclass runs: slot 1 supplies the arity and slot 2 the completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import android.app.Activity
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ActivityLambda private constructor(
    val activity: Activity,
    prepared: Array<Any?>,
) : SuspendLambda((prepared[1] as Value).i, prepared[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    constructor(activity: Activity, completion: Continuation<Any?>?) :
        this(activity, `$ipp_pcr$B3fb43ee0`(activity, completion))

    /**
     * Runs after SuspendLambda has been constructed, so the second external call receives a
     * complete object together with the same prepared array.
     */
    init {
        `$ipp_pcr$E3fb43ee0`(this, prepared)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(1062798486)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B3fb43ee0`(activity: Activity, completion: Continuation<Any?>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E3fb43ee0`(lambda: Any?, prepared: Any?)
    }
}
