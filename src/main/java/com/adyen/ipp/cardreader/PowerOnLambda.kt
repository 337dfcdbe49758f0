/*
 * Suspend lambda that tries to power on a card reader over Bluetooth LE by writing the device's
 * name into a GATT characteristic. It retries the write up to three times, waiting 50 ms after
 * each failed attempt, and after a final failure records PowerOnFailed on the Bluetooth interface
 * unless an exception is already there. written and attempts live in fields, so the loop can carry
 * on when a delay resumes this lambda at label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

import com.adyen.ipp.cardreader.device.CardReaderConnectionException
import com.adyen.ipp.cardreader.device.mirivo.MirivoBluetoothInterface
import com.adyen.ipp.cardreader.device.mirivo.MirivoBluetoothInterfaceGattCallback
import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.d

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.delay

internal class PowerOnLambda(
    @JvmField val gatt: BluetoothGatt,
    @JvmField val bluetoothInterface: MirivoBluetoothInterface,
    @JvmField val characteristic: BluetoothGattCharacteristic,
    @JvmField val callback: MirivoBluetoothInterfaceGattCallback,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var deviceName: String? = null
    @JvmField var written = false
    @JvmField var attempts = 0
    @JvmField var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return PowerOnLambda(
            gatt,
            bluetoothInterface,
            characteristic,
            callback,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope, continuation as Continuation<*>) as PowerOnLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendFlag = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // After a delay, a failure is rethrown; otherwise the loop continues with the attempts
            // and written values saved before suspending.
            result.getOrThrow()
        } else {
            // gatt.device may be null, in which case the logged name is null as well.
            val device: BluetoothDevice? = gatt.device
            val name = device?.name
            bluetoothInterface.logger.d("MirivoBluetoothInterface", "Trying to power on device $name")
            characteristic.setValue(name)
            // The counters are reset only on the first run, not on resume, so attempts survive
            // across the delays.
            attempts = 0
            written = false
        }
        // retry the write up to three times, pausing between failed attempts
        while (!written && attempts < 3) {
            // Example: fail, fail, succeed gives attempts 0, 1, 2 and the third write sets
            // written, ending without an exception; three failures leave attempts at 3 and written
            // false, and a 50 ms delay still follows the third failure before the loop ends.
            written = gatt.writeCharacteristic(characteristic)
            if (written) break
            attempts++
            label = 1
            if ((suspend { delay(50L) }).startCoroutineUninterceptedOrReturn(this) === suspendFlag) {
                return suspendFlag
            }
        }
        if (!written) {
            val powerOnException = CardReaderConnectionException.PowerOnFailed()
            // An exception already stored is kept, so the earlier connection failure is the one
            // reported.
            if (bluetoothInterface.connectionException == null) {
                bluetoothInterface.connectionException = powerOnException
            }
        }
        val debug = LogLevel.Debug
        return Unit
    }
}
