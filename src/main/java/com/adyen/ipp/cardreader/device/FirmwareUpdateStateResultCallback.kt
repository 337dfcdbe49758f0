/*
 * Turns the remote firmware update state Bundle into a kotlin.Result and resumes the coroutine
 * suspended in DeviceManagerLocal.firmwareUpdateState. An error entry becomes a failure with the
 * sent Throwable, and a present FirmwareUpdateState becomes a success.
 */
package com.adyen.ipp.cardreader.device

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.adyen.ipp.cardreader.api.device.FirmwareUpdateStateCallback
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateState
import com.adyen.ipp.core.android.withClassLoaderOf
import com.adyen.ipp.core.ext.toKotlinResult
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class FirmwareUpdateStateResultCallback(
    private val continuation: CancellableContinuation<kotlin.Result<FirmwareUpdateState>>,
    private val localManager: DeviceManagerLocal,
) : FirmwareUpdateStateCallback.Stub() {

    override fun onFirmwareUpdateState(state: Bundle) {
        val bundle = state.withClassLoaderOf(localManager)
        var result: Result<FirmwareUpdateState, Throwable> = if (bundle.containsKey("com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_ERROR")) {
            // Both branches use requireNotNull. An error key without a readable Throwable, or a
            // missing state, throws IllegalArgumentException out of this callback, and the
            // continuation is not resumed here.
            Err(requireNotNull(BundleCompat.getSerializable(bundle, "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_ERROR", Throwable::class.java)))
        } else {
            Ok(requireNotNull(BundleCompat.getParcelable(bundle, "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_VALUE", FirmwareUpdateState::class.java)))
        }
        // A successful result must carry a value
        if (result.isOk) {
            result = try {
                Ok(checkNotNull(result.value) { "Result value cannot be null!" })
            } catch (e: Throwable) {
                Err(e)
            }
        }
        // After this resume, withActiveBinder receives the Result as the block's value and returns
        // it to the caller.
        continuation.resume(result.toKotlinResult())
    }
}
