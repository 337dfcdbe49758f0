package com.adyen.ipp.cardreader.device

import com.adyen.ipp.cardreader.api.device.BluetoothDiscoveryCallback
import com.adyen.ipp.core.android.toBundle
import kotlinx.coroutines.flow.map

/**
 * Lambda that is executed when IPP wants to start Bluetooth discovery.
 *
 * @see invoke
 */
internal class BluetoothDiscoveryFlowLambda(
    private val binder: DeviceManagerService.DeviceManagerBinderImpl,
    private val callback: BluetoothDiscoveryCallback,
) {
    suspend operator fun invoke() {
        val flow = binder.deviceManager.deviceManager.startBluetoothDiscovery()
        // collect suspends until discovery ends, so invoke does not return while discovery is
        // running.
        flow.map { it.toBundle() }.collect(BluetoothDiscoveryResultCollector(callback))
    }
}
