/*
 * Adapts a producer scope into a flow collector: every emitted FirmwareUpdatingState is sent into
 * the scope's channel, suspending while the channel can't take it. Equality and hashing go through
 * a function reference to the scope's send.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class ChannelFlowCollector(@JvmField val scope: ProducerScope<FirmwareUpdatingState>)
    : FlowCollector<FirmwareUpdatingState>, FunctionAdapter {
    override suspend fun emit(value: FirmwareUpdatingState) {
        scope.send(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            // Two such references are equal when they point at send on the same scope, so two
            // adapters over one scope compare equal.
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return FunctionReferenceImpl(
            2, scope, ProducerScope::class.java, "send",
            "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
        )
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
