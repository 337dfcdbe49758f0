/*
 * Opens a GATT connection to the Mirivo device and stores the returned handle in the shared
 * bluetoothInterface.gatt, the same field the disconnect action reads.
 */
package com.adyen.ipp.cardreader

import android.bluetooth.BluetoothDevice
import com.adyen.ipp.cardreader.device.mirivo.MirivoBluetoothInterface
import com.adyen.ipp.core.logging.api.LogLevel
import kotlinx.coroutines.CoroutineScope

internal class MirivoConnectGattAction(
    val bluetoothInterface: MirivoBluetoothInterface,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val logLevel = LogLevel.Debug
        // autoConnect false requests a direct connection, and TRANSPORT_LE forces the LE transport
        // on dual-mode devices.
        bluetoothInterface.gatt = bluetoothInterface.device.connectGatt(
            bluetoothInterface.context,
            false,
            bluetoothInterface.callback,
            BluetoothDevice.TRANSPORT_LE,
        )
    }
}
