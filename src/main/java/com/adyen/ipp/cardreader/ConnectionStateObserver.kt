/*
 * Feeds a connector's connection-state flow into a ConnectorStateMapper built for the manager:
 * observe logs once, then suspends while collecting, handing each emitted state to the mapper.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.CardReaderConnectionManagerImpl
import com.adyen.ipp.cardreader.device.ConnectorStateMapper
import com.adyen.ipp.cardreader.device.connector.CardReaderConnector
import com.adyen.ipp.core.logging.api.d

internal class ConnectionStateObserver(
    private val manager: CardReaderConnectionManagerImpl,
    private val connector: CardReaderConnector<*>
) {
    suspend fun observe() {
        manager.logger.d("CardReaderConnectionManagerImpl", "observing the state")
        connector.connectionState.collect(ConnectorStateMapper(manager))
    }
}
