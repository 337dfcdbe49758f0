/*
 * Suspending lambda over a FlowCollector of ActionType, owned by a SessionRepository. Its public
 * constructor first builds a state array from the repository and the continuation. The private
 * constructor then gives SuspendLambda its arity from slot 1 and its completion from slot 2, and
 * init passes the same array to the second companion function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package com.adyen.ipp.maa

import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

/** Suspending lambda for session flows. */
class SessionObserveLambda private constructor(
    @JvmField val repository: SessionRepository,
    state: Array<Any?>,
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?),
    Function2<FlowCollector<ActionType>, Continuation<Unit>, Any?> {
    /**
     * Declared before the init block, so it holds 0 before that block runs and keeps whatever the
     * block writes.
     */
    @JvmField var label: Int = 0

    init {
        `$ipp_maa$E9782703f`(this, state)
    }

    /**
     * If the state array lacks slot 1 or 2, or holds other types there, construction fails with an
     * exception before the lambda exists.
     */
    constructor(
        repository: SessionRepository,
        continuation: Continuation<SessionObserveLambda>?,
    ) : this(repository, `$ipp_maa$B9782703f`(repository, continuation))

    /** Creates the completion wrapper for this lambda. */
    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    /** Invokes the suspend lambda on the given flow collector. */
    external override fun invoke(collector: FlowCollector<ActionType>, continuation: Continuation<Unit>): Any?

    /** Resumes the suspend lambda with the wrapped result. */
    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            Loader.l(933679835)
        }

        @JvmStatic
        private external fun `$ipp_maa$B9782703f`(
            repository: SessionRepository,
            continuation: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_maa$E9782703f`(target: Any?, state: Any?)
    }
}
