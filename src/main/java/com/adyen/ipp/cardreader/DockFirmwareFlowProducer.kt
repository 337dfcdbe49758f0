/*
 * Collects a channel flow built from FirmwareUpdateFlow for one dock firmware and passes its items
 * to a ChannelFlowCollector bound to an outer producer scope. State 0 builds the flow and starts
 * collecting. State 1 is the resumption after collection suspended, and it only rethrows a
 * failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.firmware.DockFirmwareManagerImpl
import com.adyen.ipp.cardreader.device.firmware.Firmware
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.channelFlow

class DockFirmwareFlowProducer(
    @JvmField val manager: DockFirmwareManagerImpl,
    @JvmField val firmware: Firmware,
    @JvmField val scope: ProducerScope<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    /**
     * value is ignored, and the copy keeps the manager, firmware and scope while taking only the
     * new completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DockFirmwareFlowProducer(manager, firmware, scope, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // invoke always works on a fresh copy, so a call never advances this object's own label.
        return (create(p1, p2 as Continuation<*>) as DockFirmwareFlowProducer).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                // A new cold flow is built on every run, and FirmwareUpdateFlow runs only once
                // collection starts.
                val flow = channelFlow(FirmwareUpdateFlow(firmware, manager, null) as suspend ProducerScope<Any?>.() -> Unit)
                val collector = ChannelFlowCollector(scope)
                label = 1
                // The suspending call runs with this lambda as its continuation, so a suspension resumes in the next state.
                if (suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
