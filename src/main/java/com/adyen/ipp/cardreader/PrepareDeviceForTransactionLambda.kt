/*
 * A suspend lambda that asks a DeviceManagerBinder to prepare the given card reader for a
 * transaction and suspends until a PrepareDeviceResultCallback resumes it.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.api.device.DeviceManagerBinder
import com.adyen.ipp.cardreader.device.DeviceManagerLocal
import com.adyen.ipp.cardreader.device.PrepareDeviceResultCallback
import com.adyen.ipp.core.android.bundleBuilder
import kotlinx.coroutines.suspendCancellableCoroutine

class PrepareDeviceForTransactionLambda(
    private val reader: CardReader,
    private val local: DeviceManagerLocal,
) : suspend (DeviceManagerBinder) -> Any {
    override suspend fun invoke(binder: DeviceManagerBinder): Any {
        return suspendCancellableCoroutine { cont ->
            val args = bundleBuilder().apply {
                // The reader is stored under the key "CardReader", the simple name of its class,
                // so requireNotNull cannot fail here.
                putParcelable(requireNotNull(CardReader::class.simpleName), reader)
            }
            // The coroutine stays suspended until cont is resumed through the callback, and
            // cancelling the caller cancels the wait.
            binder.prepareDeviceForTransaction(args, PrepareDeviceResultCallback(cont, local))
        }
    }
}
