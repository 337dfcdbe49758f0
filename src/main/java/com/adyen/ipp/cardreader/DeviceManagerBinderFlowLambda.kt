/*
 * Turns a DeviceManagerBinder into a cold callbackFlow whose producer is a
 * DeviceManagerFlowProducer built from the stored function and that binder. Nothing in the
 * producer runs until the flow is collected, and each collection runs it again.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.DeviceManagerBinder
import com.adyen.ipp.ipc.FlowReference
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class DeviceManagerBinderFlowLambda(
    val function: ProducerScope<*>.(DeviceManagerBinder) -> FlowReference,
) : suspend (DeviceManagerBinder) -> Flow<Any?> {

    override suspend operator fun invoke(binder: DeviceManagerBinder): Flow<Any?> {
        return callbackFlow(DeviceManagerFlowProducer(function, binder))
    }
}
