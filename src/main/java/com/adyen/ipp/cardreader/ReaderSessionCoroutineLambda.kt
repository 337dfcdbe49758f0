/*
 * A suspending two-argument lambda bound to a ReaderSession and a ReaderSessionConfig; its
 * invokeSuspend, create and invoke are external. The public constructor passes session, config and
 * continuation to an external function, and the array it returns feeds the private constructor.
 * The init block then hands the instance and that array to a second external function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// The native prelude supplies the arity and completion handed to the super constructor.
internal class ReaderSessionCoroutineLambda private constructor(
    val session: ReaderSession,
    val config: ReaderSessionConfig,
    prelude: Array<Any?>,
) : SuspendLambda((prelude[1] as Value).i, prelude[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label = 0

    constructor(
        session: ReaderSession,
        config: ReaderSessionConfig,
        continuation: Continuation<Any?>?,
    ) : this(session, config, `$ipp_pcr$B0c1015e0`(session, config, continuation))

    /**
     * session, config and label are all assigned before this block, since Kotlin runs constructor
     * properties and earlier initializers first.
     */
    init {
        `$ipp_pcr$E0c1015e0`(this, prelude)
    }

    override external fun invokeSuspend(result: Result<Any?>): Any?

    override external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    override external fun invoke(p1: Any?, p2: Any?): Any?

    companion object {
        init {
            Loader.l(119503242)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B0c1015e0`(
            p0: ReaderSession,
            p1: ReaderSessionConfig,
            p2: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E0c1015e0`(p0: Any?, p1: Any?)
    }
}
