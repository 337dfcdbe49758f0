package com.adyen.ipp.cardreader.logging

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.adyen.ipp.cardreader.LogForwarderAdapter
import com.adyen.ipp.core.logging.api.IpcLogger
import com.adyen.ipp.logger.ipc.ILogForwarder
import kotlinx.coroutines.runBlocking

/**
 * Wraps the receiver in an ILogForwarder binder stub so another process can forward logs to it.
 */
internal fun IpcLogger.IpcLogReceiver.asStub(): ILogForwarder.Stub = object : ILogForwarder.Stub() {

    // Hands each forwarded log bundle to the receiver, blocking the binder thread until it is processed.
    override fun forwardLog(logData: Bundle) {
        runBlocking {
            this@asStub.receive(requireNotNull(BundleCompat.getParcelable(logData, LogForwarderAdapter.KEY_LOG, IpcLogger.IpcRemoteLog::class.java)))
        }
    }
}
