/*
 * Converts between the wrapper and the database row in both directions, each applying an optional
 * mapper to the description. The default mappers return their input unchanged.
 */
package com.adyen.ipp.core.logging.internal.remote.db

import com.adyen.ipp.core.LogEntryRemoteLog
import com.adyen.ipp.core.logging.internal.remote.RemoteLogWrapper
import java.time.Instant

fun RemoteLogWrapper.toLogEntity(mapper: (String) -> String = ::identityForLogEntity): LogEntity {
    // The row's date is the moment of conversion, while logDate keeps the log's own timestamp, so
    // converting one wrapper twice gives rows with different dates.
    return LogEntity(
        id = id,
        date = Instant.now(),
        logDate = log.date,
        logGroup = groupId,
        logLevel = level,
        logCategory = log.category,
        logDescription = mapper(log.description)
    )
}

fun LogEntity.toRemoteLog(mapper: (String) -> String = ::identityForRemoteLog): RemoteLogWrapper? {
    // A blank mapped description means the entry cannot be turned back into a log
    val logMessage = mapper(logDescription).takeIf { it.isNotBlank() } ?: return null
    return RemoteLogWrapper(
        id = id,
        groupId = logGroup,
        level = logLevel,
        log = LogEntryRemoteLog(
            logLevel,
            logCategory,
            logMessage,
            logDate
        )
    )
}

private fun identityForLogEntity(source: String): String = source
private fun identityForRemoteLog(source: String): String = source
