/*
 * Creates loggers. createLogcatLogger returns a LogcatLogger with the Full printer when
 * BuildConfig.IS_ROBOTS is set and the shared EmptyLogger otherwise, while createIpcLogger builds
 * a new DefaultIpcLogger on the given scope for each call.
 */
package com.adyen.ipp.core.logging.api

import com.adyen.ipp.core.BuildConfig
import com.adyen.ipp.core.logging.internal.EmptyLogger
import com.adyen.ipp.core.logging.internal.LogcatLogger
import com.adyen.ipp.core.logging.internal.ipc.DefaultIpcLogger
import com.adyen.ipp.core.logging.internal.logcat.LogcatPrinter

import kotlinx.coroutines.CoroutineScope

object LoggerFactory {

    fun createLogcatLogger(): Logger = if (BuildConfig.IS_ROBOTS) {
        LogcatLogger(LogcatPrinter.Full)
    } else {
        EmptyLogger
    }

    fun createIpcLogger(coroutineScope: CoroutineScope): IpcLogger = DefaultIpcLogger(coroutineScope)
}
