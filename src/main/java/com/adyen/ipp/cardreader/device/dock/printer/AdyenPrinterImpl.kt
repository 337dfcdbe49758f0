/*
 * Drives a printer over a pair of byte streams with a framed request and reply protocol. Each
 * command is synchronized on the instance: it clears the last reply, writes one frame, then waits
 * up to five seconds for the reader thread to post the reply under lock. start() launches that
 * thread and must come before any command, or every command times out. If the thread stops while
 * running is still true, onConnectionClosedListener is called.
 */
package com.adyen.ipp.cardreader.device.dock.printer

import com.adyen.ipp.core.logging.api.Logger

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

@Suppress("BlockingMethodInNonBlockingContext")
internal class AdyenPrinterImpl(
    private val inputStream: InputStream,
    private val outputStream: BufferedOutputStream,
    private val onConnectionClosedListener: () -> Unit,
    logger: Logger
) : AdyenPrinter {
    @Volatile
    private var running: Boolean = false
    /**
     * Payload of the latest reply, null until one arrives after clearResponse; guarded by lock.
     */
    private var response: ByteArray? = null
    /**
     * A monitor separate from the instance one, so the reader thread can post a reply while a
     * command still holds the instance monitor during its wait.
     */
    private val lock: Object = Object()
    private var lastException: AdyenPrinterException? = null
    private val readerThread: Thread = Thread {
        try {
            while (running) {
                readResponses()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (running) {
            onConnectionClosedListener()
        }
    }

    @Synchronized
    @Throws(IOException::class)
    override fun sendFeed() {
        sendCommand(0x20, byteArrayOf(0x01))
    }

    @Synchronized
    @Throws(IOException::class)
    override fun setLineSpacing(milliPoints: Int) {
        // The value goes low byte first, so 300 (0x012C) is sent as 0x2C then 0x01; bits above the
        // low 16 are dropped.
        sendCommand(
            0xFA,
            byteArrayOf(milliPoints.toByte(), (milliPoints shr 8).toByte()))
    }

    @Synchronized
    @Throws(IOException::class)
    override fun printImage(payload: ByteArray) {
        sendCommand(0xF9, payload)
    }

    @Synchronized
    @Throws(IOException::class)
    private fun sendCommand(command: Int, data: ByteArray): ByteArray {
        // Cleared before writing so that a reply or error left from an earlier command is not
        // returned for this one.
        clearResponse()
        // The frame is the command byte, a zero byte, the data length as two bytes with the high
        // byte first, then the data; a 600-byte image gives F9 00 02 58 followed by the bytes.
        val message = ByteArrayOutputStream(4 + data.size)
        message.write(command)
        message.write(0)
        message.write(data.size shr 8)
        message.write(data.size)
        message.write(data)
        val bytes = message.toByteArray()
        outputStream.write(bytes, 0, bytes.size)
        outputStream.flush()
        return awaitResponse()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun cutPaper() {
        sendCommand(0xF8, byteArrayOf())
    }

    /** Starts reading the printer's responses; close() stops it. */
    fun start() {
        running = true
        readerThread.start()
    }

    private fun clearResponse() {
        synchronized(lock) {
            response = null
            lastException = null
        }
    }

    @Synchronized
    override fun close() {
        // Cleared before the stream is closed, so the reader thread's failing read does not call
        // onConnectionClosedListener.
        running = false
        readerThread.interrupt()
        try {
            inputStream.close()
        } catch (ignored: IOException) {
        }
    }

    @Throws(IOException::class)
    private fun readResponses() {
        val bufferCapacity = 0x4000
        val buffer = ByteArray(bufferCapacity)
        var bytes = 0
        while (running) {
            val read = inputStream.read(buffer, bytes, bufferCapacity - bytes)
            if (read  < 0) {
                throw IOException("read failed")
            }
            bytes += read

            while (true) {
                if (bytes < 4) break
                // The reply header holds the status at index 0, a byte that must be zero for the
                // frame to be taken, and a big-endian payload length; 00 00 00 02 41 42 yields
                // status 0 and payload 41 42.
                val len = buffer[2].toInt() and 0xFF shl 8 or (buffer[3].toInt() and 0xFF)
                val msgLen = 4 + len
                if (bytes < msgLen) break

                if (buffer[1].toInt() and 0xFF == 0x0) {
                    val status = buffer[0].toInt() and 0xFF
                    synchronized(lock) {
                        if (status != 0) {
                            lastException = AdyenPrinterException.fromStatus(status)
                        }
                        response = ByteArray(len)
                        System.arraycopy(buffer, 4, response, 0, len)
                        lock.notify()
                    }
                }
                bytes -= msgLen
                System.arraycopy(buffer, msgLen, buffer, 0, bytes)
            }
        }
    }

    @Synchronized
    @Throws(IOException::class)
    override fun getSerialNumber(): String {
        return String(sendCommand(0x1, byteArrayOf()))
    }

    @Throws(IOException::class)
    private fun awaitResponse(): ByteArray {
        synchronized(lock) {
            // Waits only if no reply has arrived yet; an interrupt ends the wait early and falls
            // through to the timeout check.
            if (response == null) {
                try {
                    lock.wait(5000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            val result = response ?: throw IOException("read timeout")
            // A non-zero status still stores a payload, so its error is thrown only once a reply
            // has arrived.
            lastException?.let { throw it }
            return result
        }
    }

    @Synchronized
    @Throws(IOException::class)
    override fun getDeviceName(): String {
        return String(sendCommand(0x6, byteArrayOf(0)))
    }

    companion object
}
