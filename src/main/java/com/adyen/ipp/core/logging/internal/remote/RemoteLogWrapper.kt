/*
 * Pairs a remote log with a random UUID, a group identifier and a level, so each queued log can be
 * stored and later removed by its own id.
 */
package com.adyen.ipp.core.logging.internal.remote

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog
import java.util.UUID

data class RemoteLogWrapper(
    val id: UUID,
    val groupId: String,
    val level: LogLevel,
    val log: RemoteLog
) {
    companion object {
        fun create(
            groupId: String,
            level: LogLevel,
            log: RemoteLog
        ): RemoteLogWrapper {
            return RemoteLogWrapper(UUID.randomUUID(), groupId, level, log)
        }
    }
}
