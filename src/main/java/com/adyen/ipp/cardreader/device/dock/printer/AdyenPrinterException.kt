package com.adyen.ipp.cardreader.device.dock.printer

import java.io.IOException

/**
 * A printer response that carries a non-zero status byte.
 */
internal class AdyenPrinterException(val status: Int) : IOException("Printer error status $status") {
    companion object {
        fun fromStatus(status: Int) = AdyenPrinterException(status)
    }
}
