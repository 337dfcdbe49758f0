package com.adyen.ipp.cardreader

import androidx.core.os.bundleOf
import com.adyen.ipp.core.logging.api.IpcLogger
import com.adyen.ipp.logger.ipc.ILogForwarder

/**
 * Client side of log forwarding: hands each log to the service's forwarder in a bundle.
 */
internal class LogForwarderAdapter(private val forwarder: ILogForwarder) : IpcLogger.IpcLogForwarder {
    override suspend fun forward(log: IpcLogger.IpcRemoteLog) {
        forwarder.forwardLog(bundleOf(KEY_LOG to log))
    }

    companion object {
        const val KEY_LOG = "com.adyen.ipp.logger.ipc.LOG"
    }
}
