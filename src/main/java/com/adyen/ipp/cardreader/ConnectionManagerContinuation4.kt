@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import android.bluetooth.BluetoothDevice
import com.adyen.ipp.cardreader.device.CardReaderConnectionManagerImpl
import com.github.michaelbull.result.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension frame for connectBluetooth, holding one saved value, a flag and the resume label.
 */
class ConnectionManagerContinuation(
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
        val outcome = connectionManager.connectBluetooth(null as BluetoothDevice?, false, this)
        // The suspension marker must go back unwrapped. Wrapping it would make the caller treat
        // suspension as a finished result.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // The resumed call hands back the unboxed result value.
        return Result<Any?, Any?>(outcome)
    }
}
