/*
 * Disconnects, then closes, the interface's GATT connection; both steps are skipped when no GATT
 * object is held.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.MirivoBluetoothInterface

internal class BluetoothGattCloser(
    private val bluetoothInterface: MirivoBluetoothInterface
) {
    fun close(): Unit? {
        bluetoothInterface.gatt?.disconnect()
        return bluetoothInterface.gatt?.close()
    }
}
