package com.adyen.ipp.core.logging.api

import com.adyen.ipp.core.logging.internal.DefaultLog

fun Logger.d(tag: String, message: String? = null, throwable: Throwable? = null) =
    log(DefaultLog(LogLevel.Debug, tag, message, throwable))

fun Logger.e(tag: String, message: String? = null, throwable: Throwable? = null) =
    log(DefaultLog(LogLevel.Error, tag, message, throwable))
