/*
 * A continuation frame tied to an AnimationRunner, exposed as session. Its invokeSuspend is
 * external, and the four saved slots, flags and label are public mutable fields for that native
 * code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReaderStateContinuation(
    runner: AnimationRunner<*>,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    companion object {
        /**
         * Runs once, at class initialization.
         */
        init { Loader.l(48720677) }
    }

    @JvmField val session = runner

    @JvmField var savedFourth: Any? = null
    @JvmField var savedFirst: Any? = null
    @JvmField var savedSecond: Any? = null
    @JvmField var savedThird: Any? = null

    @JvmField var flags: Int = 0
    @JvmField var label: Int = 0
    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
