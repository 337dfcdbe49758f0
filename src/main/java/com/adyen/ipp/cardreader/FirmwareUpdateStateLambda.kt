/*
 * Turns the binder's callback-based firmwareUpdateState request into a suspend call that waits
 * until FirmwareUpdateStateResultCallback, holding the continuation and the DeviceManagerLocal,
 * resumes it.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.DeviceManagerBinder
import com.adyen.ipp.cardreader.device.DeviceManagerLocal
import com.adyen.ipp.cardreader.device.FirmwareUpdateStateResultCallback
import kotlinx.coroutines.suspendCancellableCoroutine

class FirmwareUpdateStateLambda(
    private val dumpedLocal: DeviceManagerLocal,
) {
    suspend operator fun invoke(binder: DeviceManagerBinder): Any = suspendCancellableCoroutine { continuation ->
        binder.firmwareUpdateState(

            FirmwareUpdateStateResultCallback(
                continuation, dumpedLocal
            )
        )
    }
}
