/*
 * Turns a dock status code into an IOException whose message names the error. Codes outside the
 * known set produce a message carrying the numeric code instead.
 */
package com.adyen.ipp.cardreader.device.dock

import java.io.IOException

internal class DockException(code: Int) : IOException(getMessage(code)) {
    companion object {
        private fun getMessage(code: Int) = when (code) {
            0x02 -> "Wrong data field length"
            0x03 -> "Secondary device ID is not available"
            0x04 -> "Invalid command INS"
            0x05 -> "Timeout occurred during command reception"
            0x13 -> "Communication error"
            0x14 -> "Error with NV memory"
            else -> "Unknown error code $code"
        }
    }
}
