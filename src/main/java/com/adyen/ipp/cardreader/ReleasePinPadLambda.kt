/*
 * Releases the PIN pad, then logs the released port at debug level. Any exception from either step
 * is caught and logged at info level rather than thrown to the caller.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReaderImpl
import com.adyen.ipp.cardreader.device.mirivo.pinpad.PinPadContract
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.i
import kotlinx.coroutines.CoroutineScope

/**
 * Releases the PIN pad and logs a failure to do so.
 */
internal class ReleasePinPadLambda(
    val pinPadContract: PinPadContract,
    val cardReaderImpl: MirivoCardReaderImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlin.runCatching {
            pinPadContract.release()
            // This runs only when release returns normally, so the port is logged only after a
            // release that succeeded.
            cardReaderImpl.logger.d(
                "MirivoCardReaderImpl",
                "Released connectionId ${cardReaderImpl.deviceInterface.port}")
        }.onFailure {
            cardReaderImpl.logger.i(
                "MirivoCardReaderImpl",
                "Failed to release pinpad", it
            )
        }
    }
}
