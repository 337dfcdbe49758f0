/*
 * Keeps coroutine state for a PerformanceLogMapCollector as a ContinuationImpl chained to the
 * given completion, with invokeSuspend running in the ipp_pttp native library. Every field is a
 * plain JVM field without accessors, so native code can reach it directly by name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.ui

import valneren.Loader

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PerformanceLogMapCollectorContinuation(
    @JvmField
    val outer: PerformanceLogMapCollector<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    public override external fun invokeSuspend(result: Result<Any?>): Any?

    @JvmField
    var value: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var item: Any? = null

    @JvmField
    var mapped: Any? = null

    @JvmField
    var flowValue: Any? = null

    @JvmField
    var nextValue: Any? = null

    @JvmField
    var result: Any? = null

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(1099257586)
        }
    }
}
