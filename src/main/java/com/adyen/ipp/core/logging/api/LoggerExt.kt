package com.adyen.ipp.core.logging.api

import com.adyen.ipp.core.logging.internal.DefaultLog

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

/** Logs that the method named by [message] was called. */
fun Logger.methodCall(tag: String, message: String) =
    log(DefaultLog(LogLevel.Verbose, tag, "$message called", null))

/** Logs a performance marker: the named step has been reached. */
fun Logger.performance(name: String) =
    log(DefaultLog(LogLevel.Debug, "Performance", name, null))
