/*
 * A three-argument suspend lambda used as an error handler on a flow of firmware update states.
 * Given the flow collector and a throwable, it logs a SendingDataError event through the callback
 * and then emits UpdateFailed(false) downstream. invoke makes a fresh instance bound to the
 * caller's continuation and stores the collector on it before running. invokeSuspend then works as
 * a two-step state machine that is resumed on that same instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.firmware.ParameterizedFirmwareCallback
import com.adyen.ipp.cardreader.logging.ParameterizedFirmwareLogType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.flow.FlowCollector

internal class FirmwareErrorReportLambda(
    val callback: ParameterizedFirmwareCallback,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<FlowCollector<FirmwareUpdatingState>, Throwable, Continuation<Any?>, Any?> {
    override fun invoke(
        p1: FlowCollector<FirmwareUpdatingState>,
        p2: Throwable,
        p3: Continuation<Any?>
    ): Any? {
        val firmwareErrorReportLambda = FirmwareErrorReportLambda(callback, p3)
        // The collector has to be stored before invokeSuspend runs, because the body reads it from
        // the field and the emit would fail on null.
        firmwareErrorReportLambda.collector = p1
        return firmwareErrorReportLambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        // The field is typed Any?, so it is cast back here on every entry, including the resume at
        // label 1.
        val collector = this.collector as FlowCollector<FirmwareUpdatingState>?
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                obj.getOrThrow()
                callback.logEvent(ParameterizedFirmwareLogType.SendingDataError)
                val failed = FirmwareUpdatingState.UpdateFailed(false)
                val emitFailed: suspend () -> Unit = { collector!!.emit(failed) }
                // Setting label to 1 before emitting means that a resume after a suspended emit
                // only checks the result, so the event is not logged twice.
                label = 1
                if (emitFailed.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            1 -> obj.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    var label = 0
    /**
     * Null until invoke assigns it.
     */
    var collector: Any? = null
}
