/*
 * Builds a suspend lambda over an AnimationStateHolder and a ReaderConfig. A native call turns
 * these and the completion into a state array. The private constructor takes the arity from index
 * 1 and the completion from index 3, and init passes the object and the array back to native code.
 * The companion loads the native code first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import valneren.Loader
import valneren.Value
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Arity and completion come from the native setup call; the lambda bodies are native.
class CardReaderSessionLambda private constructor(
    @JvmField val dumpedContext: AnimationStateHolder,
    @JvmField val dumpedRequest: ReaderConfig,
    nativeState: Array<Any?>,
) : SuspendLambda((nativeState[1] as Value).i, nativeState[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * The coroutine step label starts at 0, and no Kotlin code in this class reads or changes it.
     */
    @JvmField var label = 0

    constructor(
        dumpedContext: AnimationStateHolder,
        dumpedRequest: ReaderConfig,
        dumpedCompletion: Continuation<Any?>?,
    ) : this(
        dumpedContext,
        dumpedRequest,
        `$ipp_pcr$B0dc4ee7f`(dumpedContext, dumpedRequest, dumpedCompletion),
    )

    init {
        `$ipp_pcr$E0dc4ee7f`(this, nativeState)
    }

    override external fun create(dumpedValue: Any?, dumpedCompletion: Continuation<*>): Continuation<Unit>

    override external fun invoke(p1: Any?, p2: Any?): Any?

    override external fun invokeSuspend(dumpedResult: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(1167651118)
        }

        // Index 1 of the returned array must be a Value and index 3 a Continuation or null, or the
        // casts in the private constructor fail.
        @JvmStatic
        private external fun `$ipp_pcr$B0dc4ee7f`(
            context: AnimationStateHolder,
            request: ReaderConfig,
            completion: Continuation<Any?>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E0dc4ee7f`(target: Any?, state: Any?)
    }
}
