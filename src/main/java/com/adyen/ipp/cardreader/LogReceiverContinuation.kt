/*
 * Extracts an IpcRemoteLog parcelable from a Bundle and hands it to an IpcLogReceiver.
 */
package com.adyen.ipp.cardreader

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.adyen.ipp.core.logging.api.IpcLogger
import kotlinx.coroutines.CoroutineScope

class LogReceiverContinuation(
    val receiver: IpcLogger.IpcLogReceiver,
    val bundle: Bundle,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val key = requireNotNull(IpcLogger.IpcRemoteLog::class.simpleName)
        // Looks up the entry keyed by the class's simple name. If that entry is absent or of
        // another type, requireNotNull throws IllegalArgumentException and receive is never
        // called.
        val data = requireNotNull(BundleCompat.getParcelable(bundle, key, IpcLogger.IpcRemoteLog::class.java))
        receiver.receive(data)
    }
}
