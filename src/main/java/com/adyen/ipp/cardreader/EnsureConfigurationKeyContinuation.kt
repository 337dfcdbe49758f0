/*
 * Holds the suspended state of DefaultCardReaderEnsureConfigurationKeyUseCase work in three saved
 * slots and a label. Resumption itself runs in the external invokeSuspend. The companion's init
 * block calls Loader.l when the companion is initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.domain.DefaultCardReaderEnsureConfigurationKeyUseCase
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EnsureConfigurationKeyContinuation(
    val useCase: DefaultCardReaderEnsureConfigurationKeyUseCase,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var savedState: Any? = null
    var savedKey: Any? = null
    var savedResult: Any? = null
    var label = 0

    override external fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(1423641916)
        }
    }
}
