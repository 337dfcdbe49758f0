@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.MirivoBluetoothInterface
import java.util.concurrent.CancellationException
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MirivoBluetoothContinuation(
    private val bluetoothInterface: MirivoBluetoothInterface,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /** Cancellation kept across a suspension point. */
    @JvmField
    var cancellation: CancellationException? = null

    /** Raw result payload delivered to this continuation. */
    @JvmField
    var result: Any? = null

    /** State machine label for this continuation. */
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this call as a resumption, so close continues from the saved
        // label instead of starting over.
        this.label = label or Int.MIN_VALUE
        // Re-enters close with this continuation, which carries the state saved across the
        // suspension.
        return bluetoothInterface.close()
    }
}
