/*
 * Disconnects and then closes the stored GATT handle. When gatt is null, both calls are skipped
 * and null is returned; otherwise the result is Unit.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.MirivoBluetoothInterface
import kotlinx.coroutines.CoroutineScope

internal class MirivoDisconnectGattAction(
    val bluetoothInterface: MirivoBluetoothInterface,
) : suspend (CoroutineScope) -> Unit? {

    override suspend operator fun invoke(scope: CoroutineScope): Unit? {
        bluetoothInterface.gatt?.disconnect()
        return bluetoothInterface.gatt?.close()
    }
}
