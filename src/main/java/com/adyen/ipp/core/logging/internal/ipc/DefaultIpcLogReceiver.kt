package com.adyen.ipp.core.logging.internal.ipc

import com.adyen.ipp.core.logging.api.IpcLogger.IpcLogReceiver
import com.adyen.ipp.core.logging.api.IpcLogger.IpcRemoteLog
import com.adyen.ipp.core.logging.api.Logger

/**
 * Default implementation of [IpcLogReceiver] that forwards logs to an underlying [Logger].
 *
 * This receiver forwards logs received from the sender process to the configured logger.
 *
 * @param loggerDelegate The underlying logger to forward received logs to
 */
internal class DefaultIpcLogReceiver(
    private val loggerDelegate: Logger
) : IpcLogReceiver {
    /**
     * The received log is passed to the delegate unchanged; this method adds no filtering, level
     * check or buffering of its own.
     */
    override suspend fun receive(log: IpcRemoteLog) {
        loggerDelegate.log(log)
    }
}
