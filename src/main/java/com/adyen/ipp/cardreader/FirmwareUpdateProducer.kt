/*
 * Suspend lambda that runs an offline firmware update inside a producer scope of
 * FirmwareUpdatingState values. invoke builds a fresh copy through create and starts it.
 * invokeSuspend passes the orchestrator, its data manager, the reader info, the firmware versions
 * and the scope to runUpdate. label tracks progress: 0 means not started, 1 means waiting on
 * runUpdate, and any other value is rejected. The scope is a constructor field, so create ignores
 * its value argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.firmware.OfflineDeviceFirmwareUpdateOrchestratorImpl
import com.adyen.ipp.cardreader.device.firmware.OfflineFirmwareVersions

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.channels.ProducerScope

class FirmwareUpdateProducer(
    @JvmField val orchestrator: OfflineDeviceFirmwareUpdateOrchestratorImpl,
    @JvmField val info: CardReaderInfo?,
    @JvmField val versions: OfflineFirmwareVersions,
    @JvmField val scope: ProducerScope<FirmwareUpdatingState>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return FirmwareUpdateProducer(
            orchestrator,
            info,
            versions,
            scope,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Each call gets its own instance, so label starts at 0 and the captured fields are shared
        // only by copy of reference.
        return (create(scope, continuation as Continuation<*>) as FirmwareUpdateProducer)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendFlag = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // On resume, a failed result from runUpdate is rethrown here; a success falls through
            // to Unit.
            result.getOrThrow()
        } else {
            val manager = orchestrator.dataManager
            // The label is set before the call, so a resume after suspension goes straight to
            // rethrowing a failure or returning Unit.
            label = 1
            // If runUpdate suspends, this lambda suspends too and is resumed later at label 1.
            if ((orchestrator::runUpdate as (Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(orchestrator, manager, info, versions, scope, this) === suspendFlag) {
                return suspendFlag
            }
        }
        return Unit
    }
}
