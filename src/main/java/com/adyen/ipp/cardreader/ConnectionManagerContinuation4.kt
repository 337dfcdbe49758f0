/*
 * Continuation that re-enters CardReaderConnectionManagerImpl.connectBluetooth when resumed,
 * passing a null device, false and itself as arguments. A call that suspends again passes its
 * marker up unchanged; otherwise the raw outcome is wrapped back into a kotlin-result Result
 * before it is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import android.bluetooth.BluetoothDevice
import com.adyen.ipp.cardreader.device.CardReaderConnectionManagerImpl
import com.github.michaelbull.result.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ConnectionManagerContinuation(
    @JvmField val connectionManager: CardReaderConnectionManagerImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var savedValue: Any? = null

    @JvmField
    var savedFlag: Boolean = false

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as a resumption.
        label = label or Integer.MIN_VALUE
        // The Boolean slot is passed as false on every resumption.
        val outcome = (connectionManager::connectBluetooth as (BluetoothDevice?, Boolean, Continuation<Any?>) -> Any?)(null, false, this)
        // The marker must go back untouched so callers suspend too; wrapping it in a Result would
        // hide the suspension and be handed on as a value.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // The resumed call hands back the unboxed result value.
        return Result<Any?, Any?>(outcome)
    }
}
