/*
 * Holds either a PinResult or a ShowPinHelperError in one sealed type.
 */
package com.adyen.ipp.api.internal.pin

import com.adyen.ipp.api.internal.ui.pin.ShowPinHelper
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

internal sealed class PinResultWrapper {
    data class Success(val pinResult: PinResult) : PinResultWrapper()
    data class Error(val error: ShowPinHelper.ShowPinHelperError) : PinResultWrapper()

    /**
     * Converts to kotlin-result form, Success becoming Ok and Error becoming Err.
     */
    fun getResult(): Result<PinResult, ShowPinHelper.ShowPinHelperError> {
        return when (this) {
            is Error -> Err(error)
            is Success -> Ok(pinResult)
        }
    }
}
