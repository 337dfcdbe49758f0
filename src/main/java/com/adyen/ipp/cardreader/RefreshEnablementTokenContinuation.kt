/*
 * Keeps the suspended state of RefreshEnablementTokenUseCaseImpl work in two saved slots and a
 * label, and resumes through the external invokeSuspend. The companion's init block calls Loader.l
 * as the companion is initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.scrp.domain.RefreshEnablementTokenUseCaseImpl
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RefreshEnablementTokenContinuation(
    val useCase: RefreshEnablementTokenUseCaseImpl,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var savedA: Any? = null
    var savedB: Any? = null
    var label = 0

    override external fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(116908376)
        }
    }
}
