/*
 * Keeps the suspended state of a CardReaderProcessor call: two saved slots and a resume state that
 * only the native invokeSuspend uses. The companion loads that native code when the class is first
 * used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.mvi.CardReaderProcessor
import valneren.Loader
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// The resume step is native.
internal class CardReaderProcessorContinuation(
    @JvmField val dumpedProcessor: CardReaderProcessor,
    dumpedCompletion: Continuation<Any?>?,
) : ContinuationImpl(dumpedCompletion) {
    @JvmField var saved0: Any? = null
    @JvmField var saved1: Any? = null
    @JvmField var resumeState = 0

    override external fun invokeSuspend(dumpedResult: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(492735639)
        }
    }
}
