/*
 * Turns the remote dock firmware summary Bundle into a kotlin.Result and resumes the coroutine
 * suspended in DeviceManagerLocal.dockFirmwareUpdateSummary. An error entry gives a failure;
 * otherwise the parcelled summary gives a success that may hold null.
 */
package com.adyen.ipp.cardreader.device

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.adyen.ipp.cardreader.api.device.FirmwareUpdateSummaryCallback
import com.adyen.ipp.cardreader.api.device.dock.firmware.AvailableDockFirmwareUpdate
import com.adyen.ipp.core.android.withClassLoaderOf
import com.adyen.ipp.core.ext.toKotlinResult
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class DockFirmwareUpdateSummaryResultCallback(
    private val continuation: CancellableContinuation<Result<AvailableDockFirmwareUpdate?>>,
    private val localManager: DeviceManagerLocal,
) : FirmwareUpdateSummaryCallback.Stub() {

    override fun onFirmwareUpdateSummary(state: Bundle) {
        val bundle = state.withClassLoaderOf(localManager)
        val result = if (bundle.containsKey("com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_ERROR")) {
            Err(requireNotNull(BundleCompat.getSerializable(bundle, "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_ERROR", Throwable::class.java)))
        } else {
            // There is no null check here, so an absent summary becomes success(null), the same
            // value DeviceManagerLocal uses as its fallback.
            Ok(BundleCompat.getParcelable(bundle, "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_VALUE", AvailableDockFirmwareUpdate::class.java))
        }
        // A CancellableContinuation may be resumed only once, so the remote side must call this at
        // most once per request.
        continuation.resume(result.toKotlinResult())
    }
}
