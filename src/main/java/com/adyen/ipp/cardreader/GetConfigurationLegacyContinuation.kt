/*
 * A continuation for a suspending call in DefaultCardReaderGetConfigurationLegacyUseCase. It holds
 * a label, a result and two Boolean slots. Its invokeSuspend is native, loaded when the companion
 * initializes the class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.domain.DefaultCardReaderGetConfigurationLegacyUseCase
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetConfigurationLegacyContinuation(
    @JvmField val useCase: DefaultCardReaderGetConfigurationLegacyUseCase,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    companion object {
        init { Loader.l(1532584815) }
    }

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null
    @JvmField
    var `Z$0`: Boolean = false
    @JvmField
    var `Z$1`: Boolean = false

    /**
     * Native implementation, usable only after the companion's Loader.l call has run.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
