/*
 * Stores the device id, result and label for a suspended call on DefaultResolveCardReaderUseCase,
 * and its invokeSuspend is native. The loader runs in the companion's initializer, so the native
 * part is loaded when the class initializes, before any instance exists.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.cardreader.domain.DefaultResolveCardReaderUseCase
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

// The resume logic lives in the native library.
class ResolveCardReaderContinuation(
    @JvmField
    val useCase: DefaultResolveCardReaderUseCase,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var deviceId: DeviceId? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-711907542)
        }
    }
}
