/*
 * Continuation for DeviceDetailsScreenViewModel.buildDetailsState, with typed slots for a
 * CardReaderInfo and a list. When resumed it stores the result, sets the label's sign bit and
 * calls buildDetailsState again with a null info and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DeviceDetailsScreenViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DeviceDetailsContinuation(
    @JvmField val viewModel: DeviceDetailsScreenViewModel, completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var savedInfo: CardReaderInfo? = null

    @JvmField
    var savedList: List<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as a resumption.
        label = label or Integer.MIN_VALUE
        // Whatever the call returns, COROUTINE_SUSPENDED included, is returned unchanged to the
        // resuming caller.
        return (viewModel::buildDetailsState as (CardReaderInfo?, Continuation<Any?>) -> Any?)(null, this)
    }
}
