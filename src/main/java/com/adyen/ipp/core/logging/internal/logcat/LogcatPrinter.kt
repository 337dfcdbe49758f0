/*
 * Puts logcat output behind an interface; Full passes each line straight to the platform's Log.
 */
package com.adyen.ipp.core.logging.internal.logcat

import android.util.Log

/**
 * Writes one logcat line.
 */
interface LogcatPrinter {
    fun println(priority: Int, tag: String, message: String)

    object Full : LogcatPrinter {
        override fun println(priority: Int, tag: String, message: String) {
            // The whole message goes out at the given priority.
            Log.println(priority, tag, message)
        }
    }
}
