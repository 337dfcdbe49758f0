/*
 * Turns the remote prepare-for-transaction Bundle into a kotlin.Result<Unit> and resumes the
 * coroutine suspended in DeviceManagerLocal.prepareDeviceForTransaction. A Throwable under the
 * error key becomes a failure; otherwise the value read through unitExtractor becomes a success.
 */
package com.adyen.ipp.cardreader.device

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.adyen.ipp.cardreader.api.device.PrepareDeviceCallback
import com.adyen.ipp.core.android.unitExtractor
import com.adyen.ipp.core.android.withClassLoaderOf
import com.adyen.ipp.core.ext.toKotlinResult
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PrepareDeviceResultCallback(
    private val continuation: CancellableContinuation<kotlin.Result<Unit>>,
    private val localManager: DeviceManagerLocal,
) : PrepareDeviceCallback.Stub() {

    override fun onPrepareDevice(prepareResult: Bundle) {
        val bundle = prepareResult.withClassLoaderOf(localManager)
        var result: Result<Unit, Throwable> = if (bundle.containsKey("com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_ERROR")) {
            // requireNotNull throws out of the callback if the error key holds no readable
            // Throwable.
            Err(requireNotNull(BundleCompat.getSerializable(bundle, "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_ERROR", Throwable::class.java)))
        } else {
            Ok(unitExtractor<Unit>(bundle, "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_VALUE"))
        }
        // A successful result must carry a value
        if (result.isOk) {
            result = try {
                Ok(checkNotNull(result.value) { "Result value cannot be null!" })
            } catch (e: Throwable) {
                Err(e)
            }
        }
        // The continuation accepts one resume, and the caller in DeviceManagerLocal then returns
        // this Result unchanged.
        continuation.resume(result.toKotlinResult())
    }
}
