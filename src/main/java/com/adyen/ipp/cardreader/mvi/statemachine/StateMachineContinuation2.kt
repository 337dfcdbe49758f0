/*
 * A ContinuationImpl that carries a SuspendingStateHandler and public event, state, result and
 * label fields. When the coroutine library resumes it, BaseContinuationImpl.resumeWith calls the
 * external invokeSuspend with the outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader.mvi.statemachine

import valneren.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl is internal to the Kotlin standard library, hence the suppression above.
internal class StateMachineContinuation2(
    @JvmField public val func: SuspendingStateHandler,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Nothing in this class assigns these four fields after their initialisers, so they hold null
     * or 0 until other code writes them.
     */
    @JvmField
    public var event: Any? = null

    @JvmField
    public var state: Any? = null

    @JvmField
    public var result: Any? = null

    @JvmField
    public var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(-799316532)
        }
    }
}
