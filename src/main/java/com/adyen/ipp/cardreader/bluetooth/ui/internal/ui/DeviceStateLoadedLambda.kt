/*
 * Packs the connectivity state, the optional connected dock, the paired devices and the optional
 * connected device into one KnownDevicesState.Loaded, passing each value through unchanged and
 * keeping nulls as null.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.KnownDevicesListScreenViewModel.ConnectivityState
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.KnownDevicesListScreenViewModel.KnownDevicesState
import kotlinx.collections.immutable.ImmutableList

/*
 * Combines the current connectivity and device values into a loaded state.
 */
internal class DeviceStateLoadedLambda {
    fun invoke(
        connectivityState: ConnectivityState,
        activeDockDevice: ConnectedDockDevice?,
        pairedDevices: ImmutableList<Device>,
        activeDevice: ConnectedDevice?
    ): KnownDevicesState.Loaded {
        // Argument order differs from the field names: activeDockDevice becomes connectedDock and
        // activeDevice becomes connectedDevice, so positional callers must follow invoke's order.
        return KnownDevicesState.Loaded(
            connectivityState = connectivityState,
            devices = pairedDevices,
            connectedDevice = activeDevice,
            connectedDock = activeDockDevice
        )
    }
}
