/*
 * Wraps a callback name as an Info-level remote log filed under the fixed category "Callback".
 */
package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

internal class CallbackLog(
    level: LogLevel.Info,
    callback: String,
) : RemoteLog {
    override val level: LogLevel = level
    override val description: String = callback
    /**
     * The timestamp is taken once, when the log is constructed.
     */
    override val date: Instant = Instant.now()
    override val category: String
        get() = "Callback"
}
