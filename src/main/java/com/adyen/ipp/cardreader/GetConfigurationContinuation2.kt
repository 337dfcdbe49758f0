/*
 * Holds the suspended state of a DefaultCardReaderGetConfigurationUseCase call: six object slots,
 * two booleans, two ints, the last result and a label. The external invokeSuspend reads and writes
 * all of them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.domain.DefaultCardReaderGetConfigurationUseCase
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetConfigurationContinuation2(
    val useCase: DefaultCardReaderGetConfigurationUseCase,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var savedFourth: Any? = null
    var savedFifth: Any? = null
    var savedSixth: Any? = null
    var savedFlagFirst: Boolean = false
    var savedFlagSecond: Boolean = false
    var savedIntFirst: Int = 0
    var savedIntSecond: Int = 0
    /**
     * Typed Any? here rather than Result<Any?>, unlike the other continuations that keep a
     * valueResult.
     */
    var valueResult: Any? = null
    var labelState: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-189504209)
        }
    }
}
