/*
 * Holds the saved state of a suspended EnablementTokenRepositoryImpl call: the fields keep values
 * across suspension, and the native invokeSuspend resumes with the result. Loader.l sits in the
 * static initializer, so it runs before any instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.scrp.data.EnablementTokenRepositoryImpl
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EnablementTokenContinuation(
    private val repository: EnablementTokenRepositoryImpl,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {

    companion object {
        init {
            Loader.l(551597961)
        }
    }

    internal var cleanupFlags: Any? = null
    internal var protectedFlag0: Any? = null
    internal var protectedFlag1: Any? = null
    internal var cleanupFlags0: Int = 0

    override external fun invokeSuspend(result: Result<Any?>): Any?
}
