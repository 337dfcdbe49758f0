/*
 * A suspending two-argument lambda tied to a CardReaderProcessor and a Boolean flag; its
 * invokeSuspend, create and invoke are all external. The public constructor sends flag, processor
 * and continuation to one external function and builds the instance from the array it returns. The
 * init block then passes the new instance and that same array to a second external function.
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
internal class ProcessorOperationLambda private constructor(
    val flag: Boolean,
    val processor: CardReaderProcessor,
    prelude: Array<Any?>,
) : SuspendLambda((prelude[1] as Value).i, prelude[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * label is declared above the init block, so it is already 0, and flag and processor are
     * already set, when the second external function receives the instance.
     */
    var label = 0

    constructor(
        flag: Boolean,
        processor: CardReaderProcessor,
        continuation: Continuation<Any?>?,
    ) : this(flag, processor, `$ipp_pcr$B88be8afe`(flag, processor, continuation))

    init {
        `$ipp_pcr$E88be8afe`(this, prelude)
    }

    override external fun invokeSuspend(result: Result<Any?>): Any?

    override external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    override external fun invoke(p1: Any?, p2: Any?): Any?

    companion object {
        init {
            Loader.l(927343870)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B88be8afe`(
            p0: Boolean,
            p1: CardReaderProcessor,
            p2: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E88be8afe`(p0: Any?, p1: Any?)
    }
}
