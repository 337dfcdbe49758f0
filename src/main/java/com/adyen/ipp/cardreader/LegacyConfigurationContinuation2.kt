/*
 * A continuation frame for a suspend call in DefaultCardReaderGetConfigurationLegacyUseCase. Its
 * invokeSuspend is external, so the resume logic runs in native code. The public mutable fields
 * keep the use case along with slots for a configuration snapshot, EMV info, responses and
 * counters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.api.internal.configuration.ConfigurationSnapshot
import com.adyen.ipp.cardreader.device.mirivo.AdyenEMV2Info
import com.adyen.ipp.cardreader.domain.DefaultCardReaderGetConfigurationLegacyUseCase
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LegacyConfigurationContinuation2(
    @JvmField val useCase: DefaultCardReaderGetConfigurationLegacyUseCase,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    companion object {
        /**
         * Calls Loader.l when the class is initialized, before any instance is built.
         */
        init { Loader.l(1318220575) }
    }
    @JvmField var index: Int = 0
    @JvmField var configurationSnapshot: ConfigurationSnapshot? = null
    @JvmField var step: Int = 0
    @JvmField var response: Any? = null
    @JvmField var rawResponse: Any? = null
    @JvmField var isLegacy: Boolean = false

    @JvmField var snapshotHolder: Any? = null
    @JvmField var count: Int = 0
    @JvmField var pending: Any? = null
    @JvmField var emvInfo: AdyenEMV2Info? = null

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
