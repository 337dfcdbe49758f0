/*
 * Holds the state for resuming a transaction start on the use case: the request, session, reader,
 * last resumed value and label. It has no transaction field, unlike StartTransactionContinuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.domain.CardReaderStartTransactionUseCaseImpl
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StartTransactionResumeContinuation(
    @JvmField val useCase: CardReaderStartTransactionUseCaseImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var request: Any? = null
    @JvmField var session: Any? = null
    @JvmField var reader: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    /**
     * There is no Kotlin body, so the external declaration needs a linked native implementation
     * when called.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(1763794023)
        }
    }
}
