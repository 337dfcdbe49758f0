/*
 * Declares how callers start a PIN entry from a PinUiConfig and observe it, via a StateFlow of the
 * current operation state and a Flow of results. The companion forwards setup and cancellation
 * straight to SecurePin.
 */
package com.adyen.ipp.api.internal.ui.pin

import android.content.Context

import com.adyen.ipp.api.internal.pin.PinOperationState
import com.adyen.ipp.api.internal.ui.PinUiConfig
import com.adyen.ipp.mobile.SecurePin
import com.adyen.ipp.core.R

import com.adyen.ipp.api.internal.pin.PinResultWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal interface ShowPinHelper {
    /**
     * Holds only a cause, so its message is the cause's toString() from the Exception(Throwable)
     * constructor.
     */
    class ShowPinHelperError(
        cause: Throwable,
    ) : Exception(cause)

    val operationState: StateFlow<PinOperationState?>
    /** Each finished PIN entry, as the payment screen passes it on. */
    val pinResult: Flow<PinResultWrapper>
    fun showPin(pinUiConfig: PinUiConfig)
    fun onPinResultConsumed()

    companion object {
        fun loadAssets(activityContext: Context) {
            SecurePin.setAnimations(
                R.anim.ippm_fade_in,
                R.anim.ippm_fade_out,
                0,
                R.anim.ippm_fade_out
            )
            SecurePin.enable(activityContext)
        }

        /**
         * Static pass-through, so cancelling needs no helper instance.
         */
        fun cancelPin() {
            SecurePin.cancelPin()
        }
    }
}
