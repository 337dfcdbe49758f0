/*
 * A suspend lambda bound to a CardReaderViewModel whose create, invoke and invokeSuspend are
 * external functions. The public constructor builds a state array through an external companion
 * function, the private constructor feeds parts of it to SuspendLambda, and init passes the whole
 * array to a second external function. The companion's initializer makes a loader call when the
 * class is initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.ui.CardReaderViewModel
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Elements 1 and 2 of state become SuspendLambda's arity and completion, so the array needs at
 * least three elements and element 1 must be a Value, or construction throws.
 */
internal class CardReaderViewModelCoroutine2 private constructor(
    @JvmField val viewModel: CardReaderViewModel,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    init {
        `$ipp_pcr$Ea7a0e54d`(this, state)
    }

    /**
     * The state array must be built here, before the private constructor's superclass call needs
     * it.
     */
    constructor(viewModel: CardReaderViewModel, completion: Continuation<Any?>?) :
        this(viewModel, `$ipp_pcr$Ba7a0e54d`(viewModel, completion))

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-1576258522)
        }

        @JvmStatic
        private external fun `$ipp_pcr$Ba7a0e54d`(
            viewModel: CardReaderViewModel, completion: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$Ea7a0e54d`(lambda: Any?, state: Any?)
    }
}
