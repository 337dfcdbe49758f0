package com.adyen.ipp.core.logging.internal.remote

import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Interface for storing and managing remote logs.
 */
interface LogsStorage {

    /** A channel that contains the new logs from the storage. */
    val channel: ReceiveChannel<RemoteLogWrapper>

    /**
     * Queues a log for storage.
     *
     * @param item The log to be stored.
     * @return A boolean indicating whether the log was successfully queued.
     */
    fun queue(item: RemoteLogWrapper): Boolean

    /**
     * Deletes a list of remote logs from the storage.
     *
     * @param items The list of remote logs to be deleted.
     */
    fun delete(items: List<RemoteLogWrapper>)

    /**
     * Requeues a list of remote logs.
     *
     * @param items The list of remote logs to be requeued.
     * @param addToFront Whether to add the logs to the front or back of the queue.
     */
    fun reQueue(items: List<RemoteLogWrapper>, addToFront: Boolean = false)

}

/**
 * Takes up to [limit] logs that are waiting in [LogsStorage.channel] now, without waiting for more.
 */
internal fun LogsStorage.dequeue(limit: Int): List<RemoteLogWrapper> =
    buildList { while (size < limit) add(channel.tryReceive().getOrNull() ?: break) }
