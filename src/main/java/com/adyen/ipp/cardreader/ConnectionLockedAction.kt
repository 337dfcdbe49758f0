/*
 * Runs the manager's disconnectInternal while holding connectionMutex, so it never overlaps other
 * work guarded by that lock.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.CardReaderConnectionManagerImpl
import kotlinx.coroutines.sync.withLock

internal class ConnectionLockedAction(
    private val scope: CardReaderConnectionManagerImpl,
) {

    suspend fun invoke() {
        scope.connectionMutex.withLock {
            scope.disconnectInternal()
        }
    }
}
