/*
 * Logs at verbose level that the given pinpad was released, then closes the connector; the scope
 * is unused.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.connector.BaseCardReaderConnector
import com.adyen.ipp.core.logging.api.v
import kotlinx.coroutines.CoroutineScope

internal class PinpadReleaseLambda(
    private val connector: BaseCardReaderConnector<*>,
    private val pinpadIndex: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // For pinpadIndex 2 this logs "pinpad 2 released, disconnecting 2".
        connector.logger.v(connector.tag, "pinpad $pinpadIndex released, disconnecting 2")
        connector.close()
    }
}
