/*
 * A suspending two-argument lambda over a CardReaderProcessor, with invokeSuspend, create and
 * invoke implemented as external methods. Construction takes two steps. First, an external
 * function turns processor and continuation into the prelude array that the private constructor
 * reads. Then the init block gives the finished instance and the prelude to another external
 * function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.mvi.CardReaderProcessor
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// The native prelude supplies the arity and completion handed to the super constructor.
internal class ProcessorSuspendLambda private constructor(
    val processor: CardReaderProcessor,
    prelude: Array<Any?>,
) : SuspendLambda((prelude[1] as Value).i, prelude[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * result is declared above the init block, so it already holds null when the instance is
     * handed to the second external function.
     */
    var result: Any? = null

    constructor(
        processor: CardReaderProcessor,
        continuation: Continuation<Any?>?,
    ) : this(processor, `$ipp_pcr$B8707efe7`(processor, continuation))

    init {
        `$ipp_pcr$E8707efe7`(this, prelude)
    }

    override external fun invokeSuspend(result: Result<Any?>): Any?

    override external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    override external fun invoke(p1: Any?, p2: Any?): Any?

    companion object {
        init {
            Loader.l(-214854180)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B8707efe7`(
            p0: CardReaderProcessor,
            p1: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E8707efe7`(p0: Any?, p1: Any?)
    }
}
