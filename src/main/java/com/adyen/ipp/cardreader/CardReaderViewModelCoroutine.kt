// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.ui.CardReaderViewModel
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The state array is read by position. Element 1 must be a Value and element 2 a nullable
 * Continuation, otherwise the casts in the super call throw ClassCastException.
 */
internal class CardReaderViewModelCoroutine private constructor(
    @JvmField val model: CardReaderViewModel,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField var resumeLabel = 0

    // The native side supplies the arity and completion for the super constructor.
    constructor(model: CardReaderViewModel, continuation: Continuation<*>?) :
        this(model, `$ipp_pcr$B9d63d193`(model, continuation))

    init {
        // Runs only after the super constructor has consumed the array, and hands this instance
        // and the same array to the external initializer.
        `$ipp_pcr$E9d63d193`(this, state)
    }

    /**
     * create, invoke and invokeSuspend are all external, so this class only carries the model, the
     * label and the constructor wiring.
     */
    public external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            // Runs once, when the class is first initialized, before any instance or external
            // method is used.
            Loader.l(1651024)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B9d63d193`(model: CardReaderViewModel, continuation: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E9d63d193`(target: Any?, state: Any?)
    }
}
