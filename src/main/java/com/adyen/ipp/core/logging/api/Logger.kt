package com.adyen.ipp.core.logging.api

/**
 * Receives the SDK's log entries.
 */
interface Logger {
    fun log(log: LogType)

    /** Logs, at error level under the throwable's class name, what was thrown. */
    fun e(throwable: Throwable) = e(throwable.javaClass.simpleName, throwable.message, throwable)

    /** Logs, at info level under the source's tag, a step of the named method. */
    fun methodInfo(source: String?, methodName: String, message: String? = null, p1: Any? = null) =
        i(source.orEmpty(), listOfNotNull(methodName, message, p1).joinToString(": "))

    /** Logs, at debug level under the source's tag, a step of the named method. */
    fun methodDebug(source: String?, methodName: String, message: String? = null, p1: Any? = null) =
        d(source.orEmpty(), listOfNotNull(methodName, message, p1).joinToString(": "))

    /** Logs, at error level under the source's tag, what failed in the named method. */
    fun methodError(methodName: String, error: String? = null, source: String? = null, message: String? = null) =
        e(source.orEmpty(), listOfNotNull(methodName, message, error).joinToString(": "))
}
