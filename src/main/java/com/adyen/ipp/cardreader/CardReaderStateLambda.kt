/*
 * Creates a suspend lambda tied to a CardReaderViewModel and a Compose MutableState, with
 * creation, invocation and body supplied by external methods. Construction has two phases:
 * `$ipp_pcr$B30a46886` builds a prepared array from the view model, state and completion before
 * the superclass runs. Then `$ipp_pcr$E30a46886` receives the finished object and that array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import androidx.compose.runtime.MutableState
import com.adyen.ipp.cardreader.ui.CardReaderViewModel
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class CardReaderStateLambda private constructor(
    val viewModel: CardReaderViewModel,
    val state: MutableState<*>,
    prepared: Array<Any?>,
) : SuspendLambda((prepared[1] as Value).i, prepared[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    constructor(viewModel: CardReaderViewModel, state: MutableState<*>, completion: Continuation<Any?>?) :
        this(viewModel, state, `$ipp_pcr$B30a46886`(viewModel, state, completion))

    init {
        `$ipp_pcr$E30a46886`(this, prepared)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(439894433)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B30a46886`(
            viewModel: CardReaderViewModel,
            state: MutableState<*>,
            completion: Continuation<Any?>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E30a46886`(lambda: Any?, prepared: Any?)
    }
}
