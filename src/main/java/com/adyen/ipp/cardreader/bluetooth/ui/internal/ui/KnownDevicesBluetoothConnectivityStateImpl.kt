/*
 * Holds whether Bluetooth is on and whether its permission is granted, as one state flow. Both
 * values are read once at construction and read again on each refreshConnectivityState call.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import com.adyen.ipp.cardreader.device.bluetooth.BluetoothPermissionManager
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothSystemInterface
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class KnownDevicesBluetoothConnectivityStateImpl(
    private val bluetoothSystem: BluetoothSystemInterface,
    private val permissionManager: BluetoothPermissionManager,
) : KnownDevicesBluetoothConnectivityState {
    private val connectivityState = MutableStateFlow(
        KnownDevicesListScreenViewModel.ConnectivityState(
            bluetoothEnabled = bluetoothSystem.isBluetoothEnabled(),
            permissionGranted = permissionManager.hasBluetoothPermission(),
        ),
    )

    override fun refreshConnectivityState() {
        // Both checks run outside update, because update may run its lambda more than once when
        // writes race.
        val bluetoothEnabled = bluetoothSystem.isBluetoothEnabled()
        val permissionGranted = permissionManager.hasBluetoothPermission()
        connectivityState.update {
            // copy keeps any other fields of ConnectivityState. If nothing changed, the equal
            // value causes no new emission.
            it.copy(
                bluetoothEnabled = bluetoothEnabled,
                permissionGranted = permissionGranted,
            )
        }
    }

    /**
     * Returns the mutable flow itself, so callers can also write to it.
     */
    override fun getConnectivityState(): MutableStateFlow<KnownDevicesListScreenViewModel.ConnectivityState> = connectivityState
}
