/*
 * Suspend lambda implementing Function2 over a CardReaderUiState and a one-argument function,
 * whose create, invoke and invokeSuspend are external methods. The public constructor first calls
 * an external helper that returns an array; the private constructor reads the superclass arity
 * from element 1 as a Value's i and the completion from element 3. Loader.l runs during class
 * initialisation, before any constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.mvi.CardReaderUiState

import valneren.Loader
import valneren.Value

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class UiStateLambda private constructor(
    @JvmField val state: CardReaderUiState,
    @JvmField val function: Function1<*, *>,
    parts: Array<Any?>
) : SuspendLambda(
    (parts[1] as Value).i,
    parts[3] as Continuation<Any?>?
), Function2<Any?, Any?, Any?> {

    // arity and completion for the superclass are supplied by native code
    constructor(state: CardReaderUiState, function: Function1<*, *>, completion: Continuation<*>?) :
        this(state, function, `$ipp_pcr$B03d27014`(state, function, completion))

    /**
     * Runs after the superclass constructor and after state and function are set, handing the
     * finished instance and the same array to the second external helper.
     */
    init {
        `$ipp_pcr$E03d27014`(this, parts)
    }

    external override fun create(p0: Any?, p1: Continuation<*>): Continuation<Unit>

    external override fun invoke(p0: Any?, p1: Any?): Any?

    public external override fun invokeSuspend(p0: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(394252034)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B03d27014`(p0: CardReaderUiState, p1: Function1<*, *>, p2: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E03d27014`(p0: Any?, p1: Any?)
    }
}
