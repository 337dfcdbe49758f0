/*
 * Models a PIN operation as idle, in progress, succeeded with a PinResult, or failed with a
 * ShowPinHelper error.
 */
package com.adyen.ipp.api.internal.pin

import com.adyen.ipp.api.internal.ui.pin.ShowPinHelper

internal sealed class PinOperationState {
    data object Idle : PinOperationState()

    data object InProgress : PinOperationState()

    /**
     * Success and Error are plain classes, so they compare by reference, unlike the data objects.
     */
    class Success(val pinResult: PinResult) : PinOperationState()

    class Error(val error: ShowPinHelper.ShowPinHelperError) : PinOperationState()
}
