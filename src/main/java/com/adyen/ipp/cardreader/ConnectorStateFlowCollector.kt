/*
 * Maps each Bluetooth pairing state to a boolean for a predicate used on the connector's state
 * flow, logging every value through the connector's logger.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.CardReaderConnectionException
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothPairingManager
import com.adyen.ipp.cardreader.device.connector.BluetoothCardReaderConnector
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.v

internal class ConnectorStateFlowCollector(
    val connector: BluetoothCardReaderConnector
) : suspend (BluetoothPairingManager.PairingState) -> Boolean {
    override suspend fun invoke(value: BluetoothPairingManager.PairingState): Boolean {
        connector.logger.v("BluetoothCardReaderConnector", "needsWaitingForPairing first firing $value")
        // A failed pairing is thrown as PairingFailed with the state's error code, so the caller
        // sees an exception rather than false.
        if (value is BluetoothPairingManager.PairingState.Failed) {
            connector.logger.d("BluetoothCardReaderConnector", "Pairing failed and throwing exception")
            throw CardReaderConnectionException.PairingFailed(value.errorCode)
        }
        // Every state other than Success and Failed returns false.
        return value is BluetoothPairingManager.PairingState.Success
    }
}
