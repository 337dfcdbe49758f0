package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.logging.api.LogType
import com.adyen.ipp.core.logging.api.LogcatLog
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.internal.logcat.LogcatPrinter

/**
 * An implementation of the Logger interface for logging LogcatLog instances to Android's logcat.
 * This class allows you to print logs to the device's logcat using a LogcatPrinter.
 *
 * @param logPrinter The LogcatPrinter responsible for printing logs to logcat.
 */
class LogcatLogger(
    private val logPrinter: LogcatPrinter,
    private val maxTagLength: Int = 23,
    private val maxLogLength: Int = 2048,
) : Logger {

    override fun log(log: LogType) {
        // Only LogcatLog entries are printed; any other log type is ignored.
        if (log is LogcatLog) {
            val tag = log.tag.take(maxTagLength)
            val message = buildString {
                // A null message appends the text "null", so such entries are still printed.
                appendLine(log.message)
                log.throwable?.let {
                    appendLine("Throwable: ${it.message ?: ""}")
                    it.stackTraceToString().lines()
                        .filter { line -> line.isNotEmpty() }
                        .forEach { line ->
                            appendLine(line)
                        }
                }
            }
            // Skips output only when the message is empty or whitespace and there is no throwable.
            if (message.isBlank()) return
            if (message.length < maxLogLength) {
                logPrinter.println(
                    priority = log.level.level,
                    tag = tag,
                    message = message,
                )
            } else {
                // Split at line breaks, and further split lines longer than maxLogLength
                val length = message.length
                var i = 0
                while (i < length) {
                    var newline = message.indexOf('\n', i)
                    // The last line may have no trailing newline, so it runs to the end of the
                    // message.
                    newline = if (newline != -1) newline else length
                    do {
                        // Overlong lines are cut into chunks of at most maxLogLength, e.g. 5000
                        // chars with 2048 gives 2048, 2048 and 904.
                        val end = newline.coerceAtMost(i + maxLogLength)
                        logPrinter.println(
                            priority = log.level.level,
                            tag = tag,
                            message = message.substring(i, end),
                        )
                        i = end
                    } while (end < newline)
                    // Steps over the newline so it never starts the next chunk.
                    i++
                }
            }
        }
    }
}
