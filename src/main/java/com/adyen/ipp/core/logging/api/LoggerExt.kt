package com.adyen.ipp.core.logging.api

import com.adyen.ipp.core.logging.internal.DefaultLog
import com.adyen.ipp.core.logging.internal.PerformanceLog

fun Logger.d(tag: String, message: String? = null, throwable: Throwable? = null) =
    log(DefaultLog(LogLevel.Debug, tag, message, throwable))

fun Logger.e(tag: String, message: String? = null, throwable: Throwable? = null) =
    log(DefaultLog(LogLevel.Error, tag, message, throwable))

fun Logger.v(tag: String, message: String? = null, throwable: Throwable? = null) =
    log(DefaultLog(LogLevel.Verbose, tag, message, throwable))

fun Logger.i(tag: String, message: String? = null, throwable: Throwable? = null) =
    log(DefaultLog(LogLevel.Info, tag, message, throwable))

fun Logger.w(tag: String, message: String? = null, throwable: Throwable? = null) =
    log(DefaultLog(LogLevel.Warning, tag, message, throwable))

/** Logs, at verbose level, that the named method was entered. */
fun Logger.methodCall(tag: String, message: String) = v(tag, "$message called")

/** Logs a performance mark (remote log only; logcat does not print it). */
fun Logger.performance(name: String) = log(PerformanceLog(LogLevel.Info, name))

/** [Logger.methodCall] for [logger], called as its compiled form is. */
@JvmName("methodCallFor")
fun methodCall(logger: Logger, tag: String, message: String) = logger.methodCall(tag, message)
