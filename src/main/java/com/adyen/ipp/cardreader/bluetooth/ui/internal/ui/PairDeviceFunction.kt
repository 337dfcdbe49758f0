package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to [DiscoveredDevicesListScreenViewModel.pairDevice]. */
internal class PairDeviceFunction(model: DiscoveredDevicesListScreenViewModel) :
    FunctionReferenceImpl(
        1,
        model,
        DiscoveredDevicesListScreenViewModel::class.java,
        "pairDevice",
        "pairDevice(Lcom/adyen/ipp/cardreader/bluetooth/ui/internal/ui/Device;)V",
        0,
    ),
    Function1<Device, Unit> {

    /**
     * The receiver is the model passed to the constructor; arity 1 and the signature string must
     * match pairDevice(Device).
     */
    override fun invoke(device: Device) {
        (receiver as DiscoveredDevicesListScreenViewModel).pairDevice(device)
    }
}
