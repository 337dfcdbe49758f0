/*
 * Thread that reads the dock's input stream into a 2048-byte buffer and splits it into frames.
 * Each frame goes either to the dock's event dispatcher or, under responseLock, into the dock's
 * response buffer for a waiting thread. An IOException is stored as the dock's error and passed to
 * the listener unless the dock is closing.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.dock.NYC1DockImpl

import java.io.IOException

internal class DockReaderThread(
    val dock: NYC1DockImpl,
    val onErrorListener: (IOException) -> Unit
) : Thread() {

    @Throws(IOException::class)
    fun readFrames() {
        val bs = ByteArray(2048)
        var bytesRead = 0
        do {
            val read = dock.inputStream.read(bs, bytesRead, 2048 - bytesRead)
            if (read < 0) {
                throw IOException("The end of stream has been reached")
            }
            // A negative read has already thrown, so read is zero here and the addition below
            // leaves bytesRead unchanged.
            if (read <= 0) {
                // Nothing available yet; wait briefly before polling again.
                try {
                    sleep(10L)
                } catch (e: InterruptedException) {
                }
            }
            bytesRead += read
            do {
                // Each frame has a 6-byte header; bytes 3 and 4 hold the payload length.
                if (bytesRead < 6) break
                val dataLength = ((bs[3].toInt() and 0xff) shl 8) + (bs[4].toInt() and 0xff)
                // 2042 is the 2048-byte buffer minus the 6-byte header, so a complete frame always
                // fits.
                if (dataLength > 2042) {
                    throw IOException("Invalid data size")
                }
                val frameLength = 6 + dataLength
                if (bytesRead < frameLength) break

                val cmdClass = bs[1].toInt() and 0xff
                val cmdId = bs[2].toInt() and 0xff
                // For example, class 0 with id 5 dispatches event 5, while class 0 with id 0 or
                // any nonzero class is treated as a response.
                if (cmdClass == 0 && cmdId > 0) {
                    NYC1DockImpl.dispatchEvent(dock, cmdId, bs, frameLength)
                } else {
                    // Hand the frame to the thread waiting for a response.
                    synchronized(dock.responseLock) {
                        System.arraycopy(bs, 0, dock.responseBuffer, 0, frameLength)
                        (dock.responseLock as java.lang.Object).notify()
                    }
                }
                // Leftover bytes are moved to the front so that parsing restarts at offset 0: for
                // example, 30 bytes read with a 20-byte frame leaves 10.
                bytesRead -= frameLength
                System.arraycopy(bs, frameLength, bs, 0, bytesRead)
            } while (dock.error == null)
        } while (dock.error == null)
    }

    override fun run() {
        try {
            readFrames()
        } catch (ex: IOException) {
            val dock = dock
            // Only the first error is stored and reported.
            if (dock.error == null) {
                dock.error = ex
                if (!dock.closing) {
                    onErrorListener.invoke(ex)
                }
            }
        }
    }
}
