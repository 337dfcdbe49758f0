/*
 * Keeps the state of a suspended transaction start on the use case, holding the request, session,
 * reader, transaction, last resumed value and label between resumptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.domain.CardReaderStartTransactionUseCaseImpl
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StartTransactionContinuation(
    @JvmField val useCase: CardReaderStartTransactionUseCaseImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var request: Any? = null
    @JvmField var session: Any? = null
    @JvmField var reader: Any? = null
    @JvmField var transaction: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    /**
     * The resuming logic is native, and the companion initializer runs during class
     * initialisation, before any instance exists.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(1330527221)
        }
    }
}
