/*
 * Suspends until a binder's connectCardReader call completes, handing it the card reader stored
 * under the key "CardReader".
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.api.device.DeviceManagerBinder
import com.adyen.ipp.cardreader.device.toCallback
import com.adyen.ipp.core.android.bundleBuilder
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend inline fun DeviceManagerBinder.connectCardReaderToBinder(
    cardReader: CardReader,
) = suspendCancellableCoroutine { continuation ->
    val data = bundleBuilder().apply {
        putParcelable(
            CardReader::class.simpleName
                ?: throw IllegalArgumentException("Required value was null."),
            cardReader
        )
    }
    // The coroutine stays suspended until the callback made from the continuation resumes it, or
    // until it is cancelled.
    connectCardReader(data, continuation.toCallback())
}
