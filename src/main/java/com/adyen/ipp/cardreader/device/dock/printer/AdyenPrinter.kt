/*
 * Contract for a dock printer link covering feed, line spacing, image printing, paper cutting and
 * serial and name queries; every call except close declares IOException.
 */
package com.adyen.ipp.cardreader.device.dock.printer

import java.io.IOException

internal interface AdyenPrinter {
    @Throws(IOException::class)
    fun sendFeed()

    @Throws(IOException::class)
    fun setLineSpacing(milliPoints: Int)

    @Throws(IOException::class)
    fun printImage(payload: ByteArray)

    @Throws(IOException::class)
    fun cutPaper()

    fun close()

    @Throws(IOException::class)
    fun getSerialNumber(): String

    @Throws(IOException::class)
    fun getDeviceName(): String
}
