/*
 * Defines parcelable log levels as objects, each carrying an Android Log priority and a label, and
 * orders them by that priority through compareTo.
 */
package com.adyen.ipp.core.logging.api

import android.os.Parcelable
import android.util.Log

import kotlinx.parcelize.Parcelize

sealed class LogLevel(
    val level: Int,
    val description: String,
) : Parcelable {

    @Parcelize
    data object Verbose : LogLevel(2, "Verbose")

    @Parcelize
    data object Debug : LogLevel(Log.DEBUG, "Debug")

    @Parcelize
    data object Info : LogLevel(Log.INFO, "Info")

    @Parcelize
    data object Warning : LogLevel(Log.WARN, "Warning")

    @Parcelize
    data object Error : LogLevel(Log.ERROR, "Error")

    companion object {
        /**
         * Maps a Log priority back to its level, so Log.WARN gives Warning; any value with no
         * match, such as 0, gives null.
         */
        fun fromInt(value: Int): LogLevel? {
            return when (value) {
                Log.INFO -> Info
                Log.WARN -> Warning
                Log.ERROR -> Error
                Log.DEBUG -> Debug
                Log.VERBOSE -> Verbose
                else -> null
            }
        }
    }

    /**
     * Compares the priority numbers, so Debug < Error holds because 3 < 6.
     */
    operator fun compareTo(other: LogLevel): kotlin.Int = level.compareTo(other.level)
}
