/*
 * Turns the binder's callback-based getKnownDevices request into a suspend call that waits until
 * KnownDevicesResultCallback, holding the continuation and the DeviceManagerLocal, resumes it.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.DeviceManagerBinder
import com.adyen.ipp.cardreader.device.DeviceManagerLocal
import com.adyen.ipp.cardreader.device.KnownDevicesResultCallback
import kotlinx.coroutines.suspendCancellableCoroutine

class KnownDevicesLambda(
    private val dumpedLocal: DeviceManagerLocal,
) {
    suspend operator fun invoke(binder: DeviceManagerBinder): Any = suspendCancellableCoroutine { continuation ->
        binder.getKnownDevices(

            KnownDevicesResultCallback(
                continuation, dumpedLocal
            )
        )
    }
}
