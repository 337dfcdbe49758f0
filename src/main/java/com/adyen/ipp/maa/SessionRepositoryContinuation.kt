/*
 * Resumable frame for a SessionRepository call that keeps a UUID and a SessionData across a
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import valneren.Loader
import java.util.UUID
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspending state for a call of [SessionRepository]. */
class SessionRepositoryContinuation(
    @JvmField val owner: SessionRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Both are null until set, so a step that reads them must already have stored them.
     */
    @JvmField var savedId: UUID? = null
    @JvmField var savedSession: SessionData? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    /** Resumes the suspended call of [SessionRepository]. */
    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            Loader.l(1455529814)
        }
    }
}
