/*
 * Receives Bluetooth discovery results from the remote device manager as a Bundle and pushes each
 * one into the channel of the flow built by DeviceManagerLocal.startBluetoothDiscovery. An error
 * entry becomes a failed kotlin.Result carrying the sent Throwable; otherwise the parcelled reader
 * list becomes a successful one.
 */
package com.adyen.ipp.cardreader.device

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.adyen.ipp.cardreader.api.device.BluetoothDiscoveryCallback
import com.adyen.ipp.cardreader.api.device.CardReaderDiscoveredInfo
import com.adyen.ipp.core.android.withClassLoaderOf
import com.adyen.ipp.core.ext.toKotlinResult
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class BluetoothDiscoveryResultCallback(
    private val scope: ProducerScope<kotlin.Result<List<CardReaderDiscoveredInfo>>>,
    private val localManager: DeviceManagerLocal,
) : BluetoothDiscoveryCallback.Stub() {

    override fun onResult(result: Bundle) {
        val bundle = result.withClassLoaderOf(localManager)
        var discovered: Result<List<CardReaderDiscoveredInfo>, Throwable> = if (bundle.containsKey("com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_ERROR")) {
            // requireNotNull makes this callback throw when the error key is present but holds no
            // readable Throwable, so no failure reaches the channel.
            Err(requireNotNull(BundleCompat.getSerializable(bundle, "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_ERROR", Throwable::class.java)))
        } else {
            // orEmpty turns a missing list into an empty one, so the success branch always carries
            // a list, possibly with zero readers.
            Ok(
                BundleCompat.getParcelableArrayList(
                    bundle,
                    "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_VALUE",
                    CardReaderDiscoveredInfo::class.java
                ).orEmpty()
            )
        }
        // A successful result must carry a value
        if (discovered.isOk) {
            discovered = try {
                Ok(checkNotNull(discovered.value) { "Result value cannot be null!" })
            } catch (e: Throwable) {
                Err(e)
            }
        }
        // trySendBlocking blocks the calling thread until the channel accepts the value, and its
        // ChannelResult is ignored.
        scope.trySendBlocking(discovered.toKotlinResult())
    }
}
