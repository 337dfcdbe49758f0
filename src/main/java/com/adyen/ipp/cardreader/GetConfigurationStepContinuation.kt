/*
 * Continuation frame for a step of the configuration use case, with five untyped slots and a label
 * kept on the frame between suspensions. invokeSuspend is an external method, and Loader.l runs in
 * the companion's static initialisation, before any instance is created.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.domain.DefaultCardReaderGetConfigurationUseCase

import valneren.Loader

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetConfigurationStepContinuation(
    @JvmField val useCase: DefaultCardReaderGetConfigurationUseCase,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null
    @JvmField var label: Int = 0

    public external override fun invokeSuspend(o: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(1437621777)
        }
    }
}
