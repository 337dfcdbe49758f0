package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReaderImpl
import com.adyen.ipp.cardreader.device.mirivo.MirivoTimeoutException
import com.adyen.ipp.core.logging.api.e
import kotlinx.coroutines.delay

internal class MirivoCallbackTimeoutTask(
    private val reader: MirivoCardReaderImpl,
) {
    /**
     * Unless cancelled before the timeout elapses, it logs and then reports a
     * MirivoTimeoutException. With no listener, only the log happens.
     */
    suspend operator fun invoke() {
        delay(MirivoCardReaderImpl.timeout)
        reader.logger.e("MirivoCardReaderImpl", "Device callback waiting timed out.")
        (reader.listener as (suspend (Any?) -> Any?)?)?.invoke(MirivoTimeoutException())
    }
}
