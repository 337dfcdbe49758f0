/*
 * Holds the suspended state of the top-level createConnectedDockDevice function: a DockState, one
 * more saved value, the last result and the label. On resumption invokeSuspend keeps the result,
 * flags label with its sign bit and calls createConnectedDockDevice again, passing this object as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.createConnectedDockDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal final class DockModelsContinuation(
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var dockState: DockState? = null
    var savedB: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended function.
        this.label = label or java.lang.Integer.MIN_VALUE
        return (::createConnectedDockDevice as (DockState?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
