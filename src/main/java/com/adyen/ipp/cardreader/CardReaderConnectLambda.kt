/*
 * A suspend lambda bound to a CardReaderConnectUseCaseImpl and a CardReader, whose create, invoke
 * and invokeSuspend are all external native methods. Building one takes two steps. The public
 * constructor first gets an argument array from one native helper. The private constructor then
 * passes SuspendLambda the Value in slot one for its arity and slot three as the completion.
 * Finally, init hands the new instance and that same array to the other helper. The companion
 * initializer calls Loader.l when the class initializes, which is before any constructor or
 * external method here runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.domain.CardReaderConnectUseCaseImpl
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// The superclass arguments come from native code, which also finishes the construction.
internal class CardReaderConnectLambda private constructor(
    val src: CardReaderConnectUseCaseImpl,
    val reader: CardReader,
    args: Array<Any?>,
) : SuspendLambda((args[1] as Value).i, args[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the coroutine, left for the native invokeSuspend to read and advance.
     */
    var label = 0

    init {
        // This runs after the superclass constructor, so the native helper receives an object
        // whose arity and completion are already set.
        `$ipp_pcr$E38bbed51`(this, args)
    }

    /**
     * A caller supplies only the bound values and completion; the argument array for the private
     * constructor is produced natively from them.
     */
    constructor(
        src: CardReaderConnectUseCaseImpl,
        reader: CardReader,
        completion: Continuation<Any?>?,
    ) : this(src, reader, `$ipp_pcr$B38bbed51`(src, reader, completion))

    public external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(783708283)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B38bbed51`(
            p0: CardReaderConnectUseCaseImpl,
            p1: CardReader,
            p2: Continuation<Any?>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E38bbed51`(p0: Any?, p1: Any?)
    }
}
