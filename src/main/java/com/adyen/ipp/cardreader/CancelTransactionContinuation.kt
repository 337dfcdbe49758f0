/*
 * Holds the suspended state of a CardReaderCancelTransactionUseCase call: two object slots and a
 * label survive each suspension, and the external invokeSuspend handles resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.domain.CardReaderCancelTransactionUseCase
import valneren.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CancelTransactionContinuation(
    val useCase: CardReaderCancelTransactionUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var labelState: Int = 0

    public external override fun invokeSuspend(valueResult: Result<Any?>): Any?

    companion object {
        init {
            // Runs once during static initialisation of the class, before any call to the external
            // invokeSuspend.
            Loader.l(-999576019)
        }
    }
}
