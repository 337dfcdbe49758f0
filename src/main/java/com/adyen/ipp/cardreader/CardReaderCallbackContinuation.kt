/*
 * Keeps the state of a suspended CardReaderCallbackUseCase call in three object slots plus a
 * label, and resumes through an external invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.domain.CardReaderCallbackUseCase
import valneren.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CardReaderCallbackContinuation(
    val callbackUseCase: CardReaderCallbackUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var labelState: Int = 0

    public external override fun invokeSuspend(valueResult: Result<Any?>): Any?

    companion object {
        init {
            // Executed once during class initialisation, ahead of any call to the external
            // invokeSuspend.
            Loader.l(2092966621)
        }
    }
}
