/*
 * A log entry printed to logcat at its level and tag.
 */
package com.adyen.ipp.core.logging.api

interface LogcatLog : LogType {
    val level: LogLevel
    val tag: String
    val message: String?
    val throwable: Throwable?
}
