package com.adyen.ipp.cardreader.device

import com.adyen.ipp.cardreader.api.device.FirmwareUpdateStateCallback
import com.adyen.ipp.core.android.toBundle

/**
 * Service side of firmwareUpdateState: answers the callback with the result as a bundle.
 */
internal class FirmwareUpdateStateLambda(
    private val callback: FirmwareUpdateStateCallback,
    private val binder: DeviceManagerService.DeviceManagerBinderImpl,
) {
    suspend operator fun invoke() {
        callback.onFirmwareUpdateState(binder.deviceManager.firmwareUpdateState().toBundle())
    }
}
