package com.adyen.ipp.cardreader.device.dock

import com.adyen.ipp.core.logging.api.Logger
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Creates the dock driver over an opened accessory's streams; ioErrorCallback is told when reading
 * from the dock fails.
 */
internal fun interface NYC1DockFactory {
    fun create(
        inputStream: InputStream,
        outputStream: OutputStream,
        logger: Logger,
        ioErrorCallback: (IOException) -> Unit,
    ): NYC1DockImpl
}
