/*
 * Holds a suspended call's state for a KtorCheckoutPosApi owner: three public object slots and a
 * label. When the call resumes, the ContinuationImpl base calls the native invokeSuspend, and the
 * companion loads the library when the class initializes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import valneren.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowResumeContinuation(
    @JvmField val owner: KtorCheckoutPosApi,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField
    var spilledFirst: Any? = null

    @JvmField
    var spilledSecond: Any? = null

    @JvmField
    var spilledThird: Any? = null

    @JvmField
    var label: Int = 0

    public override external fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(487077739)
        }
    }
}
