/*
 * Holds the suspended state of DockDetailsScreenViewModel.loadConnectedDockDetails: the
 * DockState.Connected in use, an Int step, the last result and the label. invokeSuspend stores the
 * result, sets the sign bit of label and re-enters loadConnectedDockDetails with this object as
 * its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DockDetailsScreenViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DockDetailsContinuation(
    val viewModel: DockDetailsScreenViewModel,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var connectedState: DockState.Connected? = null
    var step: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended function.
        this.label = this.label or java.lang.Integer.MIN_VALUE
        return (viewModel::loadConnectedDockDetails as (DockState.Connected?, Continuation<Any?>) -> Any?)(null, this)
    }
}
