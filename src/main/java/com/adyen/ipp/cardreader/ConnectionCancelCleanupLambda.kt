/*
 * Cleans up a connection attempt that a newer request cancelled, holding the manager's connection
 * mutex so the check and the disconnect cannot interleave with other work under that lock.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.CardReaderConnectionManagerImpl
import com.adyen.ipp.cardreader.device.connector.CardReaderConnector
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.i
import kotlinx.coroutines.sync.withLock

internal class ConnectionCancelCleanupLambda(
    private val ownerManager: CardReaderConnectionManagerImpl,
    private val ownerConnector: CardReaderConnector<*>,
) {

    suspend operator fun invoke() {
        ownerManager.connectionMutex.withLock {
            // Compares by identity and leaves at once if another connector is now active, so a
            // newer connection is not torn down.
            if (ownerManager.activeConnector !== ownerConnector) return
            ownerManager.logger.d(
                "CardReaderConnectionManagerImpl",
                "Connection cancelled by a newer request, performing hardware cleanup"
            )
            try {
                ownerManager.disconnectInternal()
            } catch (cleanupError: Exception) {
                // Only an Exception is caught; it is logged and swallowed so it does not replace
                // the cancellation already in progress.
                ownerManager.logger.i(
                    "CardReaderConnectionManagerImpl",
                    "Cleanup failed while handling connection cancellation; rethrowing original cancellation.",
                    cleanupError
                )
            }
        }
    }
}
