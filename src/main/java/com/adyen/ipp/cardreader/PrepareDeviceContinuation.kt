/*
 * Holds the device state, transaction, result and label for a suspended call on
 * PrepareDeviceForTransactionUseCaseImpl. The companion's loader call runs at class
 * initialization, so it runs before the external invokeSuspend of any instance can be called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.domain.PrepareDeviceForTransactionUseCaseImpl
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

// The resume logic lives in the native library.
class PrepareDeviceContinuation(
    @JvmField
    val useCase: PrepareDeviceForTransactionUseCaseImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var deviceState: Any? = null

    @JvmField
    var transaction: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(1286809894)
        }
    }
}
