/*
 * Lets a view model's pairDevice be passed wherever a plain (Device) -> Unit callback is expected.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

/** Bound function reference to [DiscoveredDevicesListScreenViewModel.pairDevice]. */
internal class PairDeviceFunction(private val model: DiscoveredDevicesListScreenViewModel) : (Device) -> Unit {

    override fun invoke(device: Device) {
        model.pairDevice(device)
    }
}
