/*
 * Copies the four fields of any RemoteLog into a parcelable IpcRemoteLog.
 */
@file:JvmName("IpcLoggerKt")

package com.adyen.ipp.core.logging.api

fun RemoteLog.toIpcRemoteLog() = IpcLogger.IpcRemoteLog(level, category, description, date)
