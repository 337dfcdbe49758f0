package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.DeviceManagerBinder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class DeviceManagerBinderFlowLambda(
    val function: Function2<DeviceManagerBinder, kotlin.coroutines.Continuation<Any?>, Unit?>,
) : suspend (DeviceManagerBinder) -> Flow<Any?> {

    override suspend operator fun invoke(binder: DeviceManagerBinder): Flow<Any?> {
        // callbackFlow is cold, so the producer runs again with this binder for each collector.
        return callbackFlow(DeviceManagerFlowProducer(function, binder))
    }
}
