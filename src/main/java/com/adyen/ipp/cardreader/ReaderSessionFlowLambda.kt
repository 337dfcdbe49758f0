/*
 * A two-argument suspending lambda holding a ReaderSession and its ReaderSessionConfig, with
 * invokeSuspend, create and invoke all external. Building one goes through an external function
 * that takes session, config and continuation and returns the prelude array. The private
 * constructor reads the arity from index 1 and the completion from index 3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// The native prelude supplies the arity and completion handed to the super constructor.
internal class ReaderSessionFlowLambda private constructor(
    val session: ReaderSession,
    val config: ReaderSessionConfig,
    prelude: Array<Any?>,
) : SuspendLambda((prelude[1] as Value).i, prelude[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label = 0

    constructor(
        session: ReaderSession,
        config: ReaderSessionConfig,
        continuation: Continuation<Any?>?,
    ) : this(session, config, `$ipp_pcr$B0a5b3d41`(session, config, continuation))

    /**
     * The instance is complete, with label already 0, when it and the prelude go to the second
     * external function. Loader.l in the companion has already run by the first external call.
     */
    init {
        `$ipp_pcr$E0a5b3d41`(this, prelude)
    }

    override external fun invokeSuspend(result: Result<Any?>): Any?

    override external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    override external fun invoke(p1: Any?, p2: Any?): Any?

    companion object {
        init {
            Loader.l(2136447787)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B0a5b3d41`(
            p0: ReaderSession,
            p1: ReaderSessionConfig,
            p2: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E0a5b3d41`(p0: Any?, p1: Any?)
    }
}
