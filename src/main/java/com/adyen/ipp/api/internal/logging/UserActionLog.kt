/*
 * Logs a user action as an Info entry for both remote and logcat output, tagged "Action" under
 * "User Action". Equality uses only the description, and toString shows just that field, leaving
 * out the timestamp.
 */
package com.adyen.ipp.api.internal.logging

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.LogcatLog
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

data class UserActionLog(
    override val description: String,
) : RemoteLog, LogcatLog {

    override val level = LogLevel.Info
    override val date = Instant.now()
    override val category = "User Action"
    override val tag = "Action"
    override val message = description
    override val throwable: Throwable? = null

    override fun toString() = "UserActionLog(description=$description)"

}
