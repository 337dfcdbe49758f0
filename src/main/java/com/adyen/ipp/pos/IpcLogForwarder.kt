/*
 * Forwards each IPC remote log to the service client through sendLog, discarding its result.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.core.logging.api.IpcLogger

object IpcLogForwarder : IpcLogger.IpcLogForwarder {
    override suspend fun forward(log: IpcLogger.IpcRemoteLog) {
        InPersonPayments.serviceClient.sendLog(log)
    }
}
