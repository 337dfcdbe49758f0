/*
 * Resumable frame for a suspending call in FlowCollectorWrapper2, for a wrapper of any type
 * argument. Unlike most frames here, its completion may be any Continuation and not only a
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import valneren.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Private resume bridge for one continuation in [FlowCollectorWrapper2]. */
class FlowCollectorWrapper2Continuation(
    @JvmField val owner: FlowCollectorWrapper2<*>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    /**
     * These four slots are untyped, so a resumed step must cast them back to the types it stored.
     */
    @JvmField var savedValue: Any? = null
    @JvmField var savedItem: Any? = null
    @JvmField var savedExtra: Any? = null
    @JvmField var savedElement: Any? = null

    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            Loader.l(230476090)
        }
    }
}
