/*
 * Connects to a Mirivo pinpad over USB. connect claims the first interface that has bulk IN and
 * OUT endpoints, wraps those endpoints in an input stream fed by a background reader thread and an
 * output stream that buffers writes, and hands both to a Pinpad. Connection state is published
 * through a state flow that starts Disconnected, becomes Connected only after both streams exist,
 * and goes back to Disconnected on any open failure, on disconnect or on close. close shuts the
 * USB connection and marks both streams closed, which ends the reader thread and makes further
 * stream I/O throw.
 */
package com.adyen.ipp.cardreader.device.mirivo

import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbManager
import android.os.SystemClock
import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.cardreader.device.mirivo.MirivoConnectionInterface.MirivoConnectionState
import com.adyen.ipp.cardreader.device.mirivo.pinpad.DefaultPinPad
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.mirivo.pinpad.Pinpad
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.LinkedList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class MirivoUsbInterface(
    private val interfaceId: Int,
    override val deviceId: DeviceId,
    context: Context,
    val usbDevice: UsbDevice,
    private val logger: Logger
) : MirivoConnectionInterface {
    private val usbManager = context.applicationContext.getSystemService(Context.USB_SERVICE) as UsbManager
    private var connection: UsbDeviceConnection? = null
    private var inputStream: InputStreamImpl? = null
    private var outputStream: OutputStreamImpl? = null
    /**
     * Filled in place by openInterface: index 0 holds the bulk IN endpoint and index 1 the bulk
     * OUT endpoint, and both stay null until an open succeeds.
     */
    private val endpoints = arrayOfNulls<UsbEndpoint>(2)

    /**
     * tryEmit on a MutableStateFlow never suspends, so the non-suspending disconnect and close can
     * set the state directly.
     */
    private val connectionStateFlow =
        MutableStateFlow<MirivoConnectionState>(MirivoConnectionState.Disconnected)
    override val connectionState = connectionStateFlow.asStateFlow()

    /**
     * Claims the first interface that has a bulk endpoint in both directions. If an interface has
     * several bulk endpoints in one direction, the last one wins. Emits Disconnected before every
     * failure it throws.
     */
    internal suspend fun openInterface(device: UsbDevice, endpoints: Array<UsbEndpoint?>): UsbDeviceConnection {
        var epIn: UsbEndpoint? = null
        var epOut: UsbEndpoint? = null
        if (!usbManager.hasPermission(device)) {
            connectionStateFlow.emit(MirivoConnectionState.Disconnected)
            throw IOException("Permission denied")
        }
        for (idx in 0 until device.interfaceCount) {
            val ifc = device.getInterface(idx)
            // Cleared for each interface so an IN endpoint from one interface is never paired with
            // an OUT endpoint from another.
            epIn = null
            epOut = null
            for (epIdx in 0 until ifc.endpointCount) {
                val epx = ifc.getEndpoint(epIdx)
                if (epx.type == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (epx.direction == UsbConstants.USB_DIR_IN) {
                        epIn = epx
                    }
                    if (epx.direction == UsbConstants.USB_DIR_OUT) {
                        epOut = epx
                    }
                }
            }
            if (epIn != null && epOut != null) {
                // Open the device
                val conn = usbManager.openDevice(device)
                if (conn == null) {
                    connectionStateFlow.emit(MirivoConnectionState.Disconnected)
                    throw IOException("Open failed")
                }
                // Passing true lets the claim detach a kernel driver bound to the interface; if
                // the claim is still refused, the just-opened connection is closed before
                // throwing.
                if (!conn.claimInterface(ifc, true)) {
                    conn.close()
                    connectionStateFlow.emit(MirivoConnectionState.Disconnected)
                    throw IOException("Access denied")
                }
                endpoints[0] = epIn
                endpoints[1] = epOut
                return conn
            }
        }
        connectionStateFlow.emit(MirivoConnectionState.Disconnected)
        throw IOException("Open failed")
    }

    override suspend fun connect(): DefaultPinPad {
        // The endpoints field is passed so openInterface fills it in place, and the stream
        // constructors below rely on both slots being set.
        connection = openInterface(usbDevice, endpoints)

        // Wrap USB streams into Java Input/Output Streams
        inputStream = InputStreamImpl(connection, endpoints[0], logger)
        outputStream = OutputStreamImpl(connection, endpoints[1], logger)

        // Emitted only after both streams are built, because their constructors throw on a null or
        // wrong-direction endpoint and connect would then fail first.
        connectionStateFlow.emit(MirivoConnectionState.Connected)
        return DefaultPinPad(Pinpad(inputStream, outputStream, false).apply {
            setRecvTimeout(1000)
        })
    }

    /**
     * Only the published state changes here; the USB connection, reader thread and streams stay
     * open until close is called.
     */
    override fun disconnect() {
        connectionStateFlow.tryEmit(MirivoConnectionState.Disconnected)
    }

    override val port: Int get() = interfaceId

    /**
     * After the connection is closed, setting errorMessage on both streams ends the read loop and
     * makes later reads, writes and available calls throw.
     */
    override fun close() {
        connection?.close()
        inputStream?.errorMessage = "The stream is closed"
        outputStream?.errorMessage = "The stream is closed"
        connectionStateFlow.tryEmit(MirivoConnectionState.Disconnected)
    }

    companion object

    /**
     * An input stream that reads from a USB bulk endpoint on a background thread
     * and buffers the received bytes in a queue.
     */
    class InputStreamImpl(
        private val conn: UsbDeviceConnection?,
        private val ep: UsbEndpoint?,
        private val logger: Logger
    ) : InputStream() {
        private val byteMask: Int = 0xFF
        /**
         * Shared between the reader thread, which appends, and callers of read, which take from
         * the head; every access locks on the queue itself.
         */
        private val queue = LinkedList<Byte>()
        
        /**
         * The stream error
         */
        var errorMessage: String? = null

        init {
            conn ?: throw NullPointerException("The 'conn' is null")
            ep ?: throw NullPointerException("The 'ep' is null")

            if (ep.direction != UsbConstants.USB_DIR_IN) {
                throw IllegalArgumentException("The endpoint direction is incorrect")
            }
            // The reader thread starts as soon as the stream is constructed and keeps running
            // until errorMessage becomes non-null.
            Thread { readLoop(this) }.start()
        }

        companion object {
            private fun readLoop(stream: InputStreamImpl) {
                // Each bulk transfer waits at most 100 ms for up to 2048 bytes, and a zero-byte
                // result simply starts the next pass.
                val buffer = ByteArray(2048)
                while (stream.errorMessage == null) {
                    // Read next buffer from USB
                    val deadline = System.currentTimeMillis() + 50
                    val bytesRead = stream.conn!!.bulkTransfer(stream.ep, buffer, buffer.size, 100)
                    if (bytesRead < 0) {
                        if (deadline > System.currentTimeMillis()) {
                            stream.errorMessage = "Read failed"
                        }
                        continue
                    }

                    // Write to the queue
                    if (bytesRead > 0) {
                        stream.logger.d("MirivoUSBInterface", "Read $bytesRead bytes")
                        // Bytes are appended in arrival order under the queue lock, so a reader
                        // sees either none or all of this batch.
                        synchronized(stream.queue) {
                            for (index in 0 until bytesRead) {
                                stream.queue.add(buffer[index])
                            }
                        }
                    }
                }
            }
        }

        override fun available(): Int {
            // Once an error is set this throws, even if received bytes are still queued.
            if (errorMessage != null) throw IOException(errorMessage)
            synchronized(queue) {
                return queue.size
            }
        }

        override fun close() {
            errorMessage = "The stream is closed"
        }

        /**
         * Polls every 10 ms until a byte is queued; masking turns the signed byte into 0..255, so
         * byte -1 is returned as 255. Throws as soon as errorMessage is set, even with bytes left
         * in the queue.
         */
        override fun read(): Int {
            // Read from the queue
            while (errorMessage == null) {
                synchronized(queue) {
                    if (queue.size > 0) {
                        return queue.removeAt(0).toInt() and byteMask
                    }
                }
                SystemClock.sleep(10)
            }
            throw IOException(errorMessage)
        }

        override fun read(buffer: ByteArray): Int {
            return read(buffer, 0, buffer.size)
        }

        /**
         * Blocks until at least one byte is queued, then copies up to len bytes without waiting
         * for more; with len 10 and 4 queued it returns 4. The caller must keep off + len within
         * buffer.
         */
        override fun read(buffer: ByteArray, off: Int, len: Int): Int {
            // Read multiple bytes from the queue
            while (errorMessage == null) {
                synchronized(queue) {
                    val bufSize = queue.size
                    if (bufSize > 0) {
                        val num = len.coerceAtMost(bufSize)
                        for (index in 0 until num) {
                            buffer[off + index] = queue.removeAt(0)
                        }
                        return num
                    }
                }
                SystemClock.sleep(10)
            }
            throw IOException(errorMessage)
        }
    }

    class OutputStreamImpl(
        private val conn: UsbDeviceConnection?,
        private val ep: UsbEndpoint?,
        private val logger: Logger
    ) : OutputStream() {

        /**
         * Written bytes collect here and reach the endpoint only when flush runs, either when
         * called directly or when write finds all 2048 slots used; cnt counts the pending bytes.
         */
        private val buf: ByteArray = ByteArray(2048)
        private var cnt = 0

        /**
         * The stream error
         */
        var errorMessage: String? = null

        init {
            conn ?: throw NullPointerException("The 'conn' is null")
            ep ?: throw NullPointerException("The 'ep' is null")

            if (ep.direction != UsbConstants.USB_DIR_OUT) {
                throw IllegalArgumentException("The endpoint direction is incorrect")
            }
            cnt = 0
        }

        override fun close() {
            errorMessage = "The stream is closed"
        }

        @Synchronized
        override fun flush() {
            // Repeats until every pending byte is sent or a transfer fails. A partial write shifts
            // the rest to the front: with cnt 2048 and 512 written, cnt becomes 1536 and bytes
            // 512..2047 move to index 0.
            while (cnt > 0 && errorMessage == null) {
                // Write bytes to the port
                val bytesWritten = conn!!.bulkTransfer(ep, buf, cnt, 1000)

                // Drop written bytes from the buffer
                if (bytesWritten < 0) {
                    logger.d("MirivoUSBInterface", "Write bulkTransfer failed: $bytesWritten")
                    errorMessage = "Write error $bytesWritten"
                } else {
                    cnt -= bytesWritten
                    System.arraycopy(buf, bytesWritten, buf, 0, cnt)
                }
            }
            // Throws only when bytes remain unsent; an error with an empty buffer returns
            // normally.
            if (cnt > 0 && errorMessage != null) {
                throw IOException(errorMessage)
            }
        }

        /**
         * Both write and flush lock on the stream, so buf and cnt stay consistent across threads.
         */
        @Synchronized
        override fun write(value: Int) {
            if (errorMessage != null) throw IOException(errorMessage)

            // Flush buffer into the port if need
            if (buf.size == cnt) {
                flush()
            }

            // Write to the buffer
            buf[cnt] = value.toByte()
            cnt += 1
        }
    }
}
