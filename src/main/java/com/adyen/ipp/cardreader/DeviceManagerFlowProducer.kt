/*
 * Producer body for a callback-style flow: it opens a FlowReference over the binder and keeps the
 * producer suspended until collection stops.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.DeviceManagerBinder
import com.adyen.ipp.ipc.FlowReference

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class DeviceManagerFlowProducer(
    val block: ProducerScope<*>.(DeviceManagerBinder) -> FlowReference,
    val binder: DeviceManagerBinder
) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(producerScope: ProducerScope<Any?>) {
        val reference = block.invoke(producerScope, binder)
        // awaitClose suspends until the channel is closed or cancelled, and only then closes the
        // reference.
        producerScope.awaitClose {
            closeReference(reference)
        }
    }

    companion object {
        @JvmStatic
        fun closeReference(reference: FlowReference) {
            reference.close()
        }
    }
}
