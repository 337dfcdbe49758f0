/*
 * Resumes a suspended getSavedBluetoothDevice call on the devices repository. It stores the
 * resumed value, sets label's sign bit and re-enters the repository with itself as the
 * continuation, returning whatever comes back, including the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.DevicesRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DevicesContinuation(
    @JvmField val repository: DevicesRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (repository::getSavedBluetoothDevice as (Continuation<Any?>) -> Any?)(this)
    }
}
