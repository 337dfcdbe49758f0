/*
 * A command entry at Info level that works as both a remote and a logcat log, with its message
 * copied from the description.
 */
package com.adyen.ipp.api.internal.logging

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.LogcatLog
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

data class CommandLog(
    override val description: String,
    override val tag: String = "Command",
) : RemoteLog, LogcatLog {

    override val level = LogLevel.Info
    /**
     * Set when the entry is created; because it is not a constructor property, equality ignores
     * it.
     */
    override val date = Instant.now()
    override val category = "Command"
    override val message = description
    override val throwable: Throwable? = null

}
