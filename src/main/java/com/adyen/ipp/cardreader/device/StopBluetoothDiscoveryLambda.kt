package com.adyen.ipp.cardreader.device

import com.adyen.ipp.ipc.CoroutineCallback

/**
 * Lambda that is executed when IPP wants to stop Bluetooth discovery.
 *
 * @see invoke
 */
internal class StopBluetoothDiscoveryLambda(
    private val binder: DeviceManagerService.DeviceManagerBinderImpl,
    private val callback: CoroutineCallback,
) {
    suspend operator fun invoke() {
        binder.deviceManager.deviceManager.stopBluetoothDiscovery()
        // onComplete is skipped if stopping discovery throws.
        callback.onComplete()
    }
}
