/*
 * Starts an offline firmware update for a card reader and reports its states through a producer
 * scope. After logging the call, it takes one of three paths. With no reader it sends NotStarted
 * with DeviceIsNotConnectedException. With no data manager or offline versions it sends NotStarted
 * with ConfigurationNotAvailableException. Otherwise FirmwareUpdateProducer runs on the IO
 * dispatcher with the reader, versions and scope. Each path has its own resumption label from 1 to
 * 3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateException
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.firmware.OfflineDeviceFirmwareUpdateOrchestratorImpl
import com.adyen.ipp.core.logging.api.methodCall
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.nullOutSpilledVariable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

class OfflineFirmwareUpdateProducer(
    @JvmField val orchestrator: OfflineDeviceFirmwareUpdateOrchestratorImpl,
    @JvmField val reader: CardReaderInfo?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * This is a spilled copy of the offline firmware versions, and each path sets it just before
     * suspending.
     */
    @JvmField var versions: Any? = null
    @JvmField var label: Int = 0
    @JvmField var scope: Any? = null

    /**
     * The scope arrives as value and is kept per instance, so every started block sends to its own
     * scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val producer = OfflineFirmwareUpdateProducer(orchestrator, reader, completion as Continuation<Any?>)
        producer.scope = value
        return producer
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as OfflineFirmwareUpdateProducer).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val scope = this.scope as ProducerScope<FirmwareUpdatingState>
                orchestrator.logger.methodCall("OfflineDeviceFirmwareUpdateOrchestrator", "invoke")
                val orchestrator = this.orchestrator
                // The value is read once into a local, so the null check and
                // FirmwareUpdateProducer see the same value even if the property changes
                // meanwhile.
                val versions = orchestrator.offlineFirmwareVersions
                // The reader is checked first, so a missing reader is reported as not connected
                // even when the configuration is also missing.
                if (reader == null) {
                    val started = FirmwareUpdatingState.NotStarted(FirmwareUpdateException.DeviceIsNotConnectedException())
                    this.scope = nullOutSpilledVariable(scope)
                    this.versions = nullOutSpilledVariable(versions)
                    label = 1
                    // The suspending call runs with this lambda as its continuation, so a suspension resumes in the next state.
                    if (suspend { scope.send(started) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (orchestrator.dataManager != null && versions != null) {
                    val ioDispatcher = orchestrator.coroutineDispatcherProvider.ioDispatcher
                    // This producer sends nothing itself on this path, and the scope goes to
                    // FirmwareUpdateProducer.
                    val update = FirmwareUpdateProducer(this.orchestrator, reader, versions, scope, null)
                    this.scope = nullOutSpilledVariable(scope)
                    this.versions = nullOutSpilledVariable(versions)
                    label = 3
                    // withContext suspends until the update returns, and after a suspension an
                    // exception from it comes back through result in state 3.
                    if (suspend {
                            withContext(ioDispatcher, update as suspend CoroutineScope.() -> Any?)
                        }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    val started = FirmwareUpdatingState.NotStarted(FirmwareUpdateException.ConfigurationNotAvailableException())
                    this.scope = nullOutSpilledVariable(scope)
                    this.versions = nullOutSpilledVariable(versions)
                    label = 2
                    if (suspend { scope.send(started) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            // The label records which path suspended. A send on a closed channel or a failing
            // update shows up here as a rethrown failure.
            1, 2, 3 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
