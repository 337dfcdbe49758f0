/*
 * Keeps one public saved value and a label for a suspended call on a RepositoryOwner. Resuming
 * reaches the native invokeSuspend through ContinuationImpl, and the library loads when the class
 * initializes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import valneren.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RepositorySuspendContinuation(
    @JvmField val owner: RepositoryOwner,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField
    var spilledValue: Any? = null

    @JvmField
    var label: Int = 0

    public override external fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(1175676429)
        }
    }
}
