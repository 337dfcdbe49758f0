/*
 * Suspends until the connector's pairing state flow emits a value accepted by
 * ConnectorStateFlowCollector and returns that value; first throws NoSuchElementException if the
 * flow completes without one.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.connector.BluetoothCardReaderConnector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class ConnectorStateAwaiter(
    val connector: BluetoothCardReaderConnector,
) : suspend (CoroutineScope) -> Any? {

    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return connector.bluetoothPairingManager.pairingState.first(ConnectorStateFlowCollector(connector))
    }
}
