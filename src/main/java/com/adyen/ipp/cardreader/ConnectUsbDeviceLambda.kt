/*
 * A two-argument coroutine lambda that connects a USB device through the permissions handler's
 * card reader manager. invoke builds a fresh instance bound to the caller's continuation and
 * starts it. invokeSuspend is a two-state machine: label 0 starts the connect call. If that call
 * suspends, the same object is later resumed at label 1, which rethrows any failure and otherwise
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import android.hardware.usb.UsbDevice
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.PermissionsHandlerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class ConnectUsbDeviceLambda(
    val permissionsHandler: PermissionsHandlerImpl,
    val usbDevice: UsbDevice,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var label = 0

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ConnectUsbDeviceLambda(
            permissionsHandler, usbDevice, completion as Continuation<Any?>
        )
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return ConnectUsbDeviceLambda(permissionsHandler, usbDevice, p2).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // The connect call is wrapped in a suspend block so it can be started directly
                // with this object as its continuation.
                val connect: suspend () -> Unit = { permissionsHandler.cardReaderManager.connect(usbDevice) }
                // Label moves to 1 before the call starts, so a resume after suspension takes the
                // second branch instead of connecting again.
                label = 1
                if (connect.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            // Reached on resume after connect suspended; a failed connect is thrown from here to
            // the caller's continuation.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
