// Stand-in for the NYC1 dock's driver (the dock hardware on its USB accessory link), which this
// machine lacks. Written from its users: DockDeviceImpl (create, workerThread,
// getSecondaryDeviceState, createPinpad, createAdyenPrinter, secondaryDeviceCallback, close),
// DockReaderThread (the frames it reads: a 6-byte header, class in byte 1, id in byte 2, payload
// length big-endian in bytes 3-4; class 0 with an id is an event, anything else a response) and
// SecondaryDeviceConnectionCallbackPerformer. Frames written here: byte 0 is 0x02, class 1
// (command), byte 5 zero. Commands: 1 = state of secondary device [index] (answer: [state]),
// 2 = bytes for secondary device [index, bytes...]. Events: 1 = device [index] attached,
// 2 = removed, 3 = bytes from device [index, bytes...], fed to that device's input stream.
// Index 0 is the pin pad slot, index 1 the printer.
package com.adyen.ipp.cardreader.device.dock

import com.adyen.ipp.cardreader.DockReaderThread
import com.adyen.ipp.cardreader.device.dock.printer.AdyenPrinter
import com.adyen.ipp.cardreader.device.dock.printer.AdyenPrinterImpl
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.mirivo.pinpad.Pinpad
import java.io.BufferedOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream

internal interface NYC1Dock {
    val workerThread: Thread
    var secondaryDeviceCallback: SecondaryDeviceCallback?

    @Throws(IOException::class)
    fun getSecondaryDeviceState(index: Int): Int

    fun createPinpad(): Pinpad

    @Throws(IOException::class)
    fun createAdyenPrinter(onConnectionClosed: () -> Unit): AdyenPrinter

    fun close()

    interface SecondaryDeviceCallback {
        fun onSecondaryDeviceConnected(deviceIndex: Int)
        fun onSecondaryDeviceDisconnected(deviceIndex: Int)
    }
}

internal class NYC1DockImpl(
    val inputStream: InputStream,
    private val outputStream: OutputStream,
    private val logger: Logger,
    ioErrorCallback: (IOException) -> Unit,
) : NYC1Dock {
    val responseLock = Object()
    val responseBuffer = ByteArray(2048)
    @Volatile var error: IOException? = null
    @Volatile var closing = false

    override val workerThread: Thread = DockReaderThread(this, ioErrorCallback).apply { isDaemon = true }
    override var secondaryDeviceCallback: NYC1Dock.SecondaryDeviceCallback? = null

    /** Where the bytes each secondary device sends are written, by device index. */
    private val channels = mutableMapOf<Int, PipedOutputStream>()

    override fun getSecondaryDeviceState(index: Int): Int = transact(1, byteArrayOf(index.toByte()))[0].toInt() and 0xff

    override fun createPinpad(): Pinpad = Pinpad(openChannel(0), ChannelOutputStream(0), false)

    override fun createAdyenPrinter(onConnectionClosed: () -> Unit): AdyenPrinter =
        AdyenPrinterImpl(openChannel(1), BufferedOutputStream(ChannelOutputStream(1)), onConnectionClosed, logger)

    override fun close() {
        closing = true
        synchronized(channels) { channels.values.forEach { it.close() } }
        workerThread.interrupt()
    }

    private fun openChannel(index: Int): InputStream {
        val input = PipedInputStream(4096)
        synchronized(channels) { channels.put(index, PipedOutputStream(input))?.close() }
        return input
    }

    /** Sends a command and waits up to 5 s for the dock's answer, which DockReaderThread copies in. */
    private fun transact(id: Int, payload: ByteArray): ByteArray = synchronized(responseLock) {
        responseBuffer[2] = 0
        writeFrame(id, payload)
        responseLock.wait(5000)
        if (responseBuffer[2].toInt() and 0xff != id) throw IOException("dock read timeout")
        val length = ((responseBuffer[3].toInt() and 0xff) shl 8) + (responseBuffer[4].toInt() and 0xff)
        responseBuffer.copyOfRange(6, 6 + length)
    }

    private fun writeFrame(id: Int, payload: ByteArray) = synchronized(outputStream) {
        outputStream.write(byteArrayOf(2, 1, id.toByte(), (payload.size shr 8).toByte(), payload.size.toByte(), 0) + payload)
        outputStream.flush()
    }

    private inner class ChannelOutputStream(private val index: Int) : OutputStream() {
        override fun write(b: Int) = write(byteArrayOf(b.toByte()), 0, 1)

        override fun write(b: ByteArray, off: Int, len: Int) {
            for (start in off until off + len step MAX_DATA) {
                writeFrame(2, byteArrayOf(index.toByte()) + b.copyOfRange(start, minOf(start + MAX_DATA, off + len)))
            }
        }
    }

    companion object {
        /** A frame's payload holds at most 2042 bytes: the device index and 2041 data bytes. */
        private const val MAX_DATA = 2041

        fun dispatchEvent(dock: NYC1DockImpl, cmdId: Int, bs: ByteArray, frameLength: Int) {
            val index = bs[6].toInt() and 0xff
            dock.logger.d("NYC1Dock", "event $cmdId for device $index")
            when (cmdId) {
                1 -> dock.secondaryDeviceCallback?.onSecondaryDeviceConnected(index)
                2 -> dock.secondaryDeviceCallback?.onSecondaryDeviceDisconnected(index)
                3 -> synchronized(dock.channels) { dock.channels[index] }?.write(bs, 7, frameLength - 7)
            }
        }
    }
}
