package com.adyen.ipp.core.logging.internal.ipc

import com.adyen.ipp.core.logging.api.IpcLogger
import com.adyen.ipp.core.logging.api.IpcLogger.IpcLogForwarder
import com.adyen.ipp.core.logging.api.IpcLogger.IpcRemoteLog
import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.LogType
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.LoggerFactory
import com.adyen.ipp.core.logging.api.RemoteLog
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.toIpcRemoteLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Default implementation of [IpcLogger] that forwards logs to another process via IPC.
 *
 * This implementation acts as a bridge that:
 * 1. Sends all logs to the logcat logger for local logging
 * 2. Filters remote logs by level and queues them locally for forwarding via IPC
 * 3. A background coroutine drains the forward channel and sends logs through the [IpcLogForwarder]
 *
 * The channel bridges the gap between synchronous [log] calls and asynchronous IPC communication.
 *
 * ## Queue Behavior and Overflow
 *
 * The forward channel has a capacity of [bufferCapacity] items. When the receiver
 * can not consume the transmitted logs and this queue becomes full, the oldest logs are
 * automatically dropped to make room for newer logs. *This means there's no guarantee that logs
 * sent from client process will end up on the receiver side.*
 * See [Channel.UNLIMITED] and [Channel.CONFLATED] for different overflow strategies.
 *
 * ## Thread Safety
 *
 * This implementation is thread-safe. Multiple threads can safely call [log] concurrently.
 *
 * ## Coroutine Scope Management
 *
 * The background forwarding coroutine runs in a separate [CoroutineScope] provided at construction.
 * This ensures proper lifecycle management:
 * - Logs can be sent immediately after creation, before binding occurs
 * - The background job can be launched later when [bind] is called
 * - Cancellation is isolated to the forwarding job, not the entire logger
 *
 * @param coroutineScope The coroutine scope for launching the forwarding job when bound
 * @param logcatLogger The logger for local logging and internal diagnostics
 * @param minimumIpcLevel Minimum level for forwarding logs (default: Info)
 * @param bufferCapacity Maximum buffered logs before dropping old ones (default: 100)
 */
internal class DefaultIpcLogger(
    private val coroutineScope: CoroutineScope,
    private val logcatLogger: Logger = LoggerFactory.createLogcatLogger(),
    private val minimumIpcLevel: LogLevel = LogLevel.Info,
    bufferCapacity: Int = 100
) : IpcLogger {

    /** Buffer for queueing logs before they can be forwarded via IPC */
    private val ipcChannel = Channel<IpcRemoteLog>(
        capacity = bufferCapacity,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** Reference to the IPC forwarder, null when not bound */
    @Volatile
    private var forwarder: IpcLogForwarder? = null

    /** Background job that drains the channel and forwards logs via IPC */
    private var forwardingJob: Job? = null

    /** Synchronization lock for bind/unbind operations to ensure thread safety */
    private val lock = Any()

    override fun bind(forwarder: IpcLogForwarder) {
        // Synchronize to prevent race conditions during bind/unbind operations
        synchronized(lock) {
            // A second bind while forwarding is active is ignored and keeps the earlier forwarder.
            // Call unbind first to switch forwarders.
            if (forwardingJob?.isActive == true) {
                return
            }
            this.forwarder = forwarder

            // Launch background coroutine to forward queued logs via IPC
            forwardingJob = coroutineScope.launch {
                // ipcChannel is never closed here, so this loop ends only when the job is
                // cancelled. Logs queued while unbound stay buffered and are drained after the
                // next bind.
                for (ipcLog in ipcChannel) {
                    // The volatile field is read again for each log, so once unbind clears it, any
                    // log still being drained is skipped rather than forwarded.
                    this@DefaultIpcLogger.forwarder?.forward(ipcLog)
                }
            }
            logcatLogger.d(TAG, "bind() completed")
        }
    }

    override fun log(log: LogType) {
        // Every log reaches logcat, whatever its type or level, before any IPC filtering.
        logcatLogger.log(log)

        // Only RemoteLog entries at or above minimumIpcLevel are forwarded. Everything else stays
        // local.
        if (log is RemoteLog && log.level >= minimumIpcLevel) {
            val ipcLog = log.toIpcRemoteLog()
            // With DROP_OLDEST, a full buffer evicts the oldest queued log instead of rejecting
            // this one. For example, at capacity 100 the 101st log pushes out the first.
            val result = ipcChannel.trySend(ipcLog)
            if (result.isSuccess) {
                // Diagnostics go straight to logcatLogger, not through log(), so they are never
                // queued for IPC themselves.
                logcatLogger.d(TAG, "Log queued for IPC forwarding: $log")
            } else {
                logcatLogger.d(
                    TAG,
                    "Failed to send log to forward channel - buffer may be full"
                )
            }
        }
    }

    override fun unbind() {
        // Synchronize to prevent race with bind()
        synchronized(lock) {
            // Cancelling stops draining but leaves the channel open and its buffered logs in
            // place.
            forwardingJob?.cancel()
            forwardingJob = null
            forwarder = null
            logcatLogger.d(TAG, "unbind() completed")
        }
    }

    companion object {
        /** Tag used for internal logging of this implementation */
        private const val TAG = "IpcLogger"
    }
}
