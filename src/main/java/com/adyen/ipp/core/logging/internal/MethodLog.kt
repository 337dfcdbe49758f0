package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.LogcatLog

/**
 * A data class representing a log message for a method call. This is
 * commonly used to log method calls and their extra parameters.
 *
 * @property tag The tag or identifier for the log message.
 * @property method The name of the method being logged.
 * @property extra Additional information or parameters associated with the method call.
 */
data class MethodLog(
    override val tag: String,
    val method: String,
    val extra: List<Any> = listOf(),
) : LogcatLog {

    /**
     * Method logs are always Debug.
     */
    override val level: LogLevel.Debug = LogLevel.Debug
    /**
     * For example, method "connect" with extra [1, "a"] gives "connect (1, a)"; empty extra gives
     * just "connect".
     */
    override val message = "$method" + if (extra.isNotEmpty()) {
        " (${extra.joinToString(", ")})"
    } else {
        ""
    }
    override val throwable: Throwable? = null
}
