/*
 * Takes remote logs at or above the minimum level, splits any over the byte limit into numbered
 * description chunks, and queues each in storage under the provider's group id. A lazily started
 * producer wakes once per batch timeout. Each time it dequeues up to batchLogsLimit wrappers,
 * groups them by transformed group id within the byte budget, and sends each group down a channel.
 * whileReceiveGroups drains that channel and passes each group to the receiver. It then deletes or
 * re-queues the stored logs depending on the result.
 */
package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.GroupingLogger
import com.adyen.ipp.core.logging.api.LogGroupProvider
import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.LogType
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.RemoteLog
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.w
import com.adyen.ipp.core.logging.internal.remote.LogsStorage
import com.adyen.ipp.core.logging.internal.remote.RemoteLogWrapper
import com.adyen.ipp.core.logging.internal.remote.dequeue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Threshold. Logs below this level won't be uploaded on the remote side.
 */
internal var minimumLogLevel = LogLevel.Info

/**
 * Read as the default argument each time a RemoteLogger is built without an explicit timeout.
 */
internal var defaultBatchLogsTimeout = 10.seconds

/**
 * Batches remote logs into groups, which are consumed through [whileReceiveGroups].
 */
class RemoteLogger(
  private val scope: CoroutineScope,
  private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
  private val storage: LogsStorage,
  private val logger: Logger,
  private val logGroupProvider: LogGroupProvider,
  batchLogsLimit: Int = 50,
  batchLogsTimeout: Duration = defaultBatchLogsTimeout,
  batchLogsSizeLimitBytes: Int = 30_000,
) : GroupingLogger {

  /**
   * These mutable copies can be changed after construction; the producer loop reads the timeout,
   * count and byte limits again on every pass.
   */
  internal var batchLogsLimit = batchLogsLimit

  internal var batchLogsTimeout = batchLogsTimeout

  internal var batchLogsSizeLimitBytes = batchLogsSizeLimitBytes

  private fun queueLog(log: RemoteLog) {
    // The group id is taken when the log is queued, not when it is batched.
    val groupId = logGroupProvider.obtainGroupId()

    // When storage refuses the wrapper, the log is dropped and only this warning remains.
    if (!storage.queue(RemoteLogWrapper.create(groupId, log.level, log))) {
      logger.w(
        "RemoteLogger",
        "Cannot add more logs to the logger! ${groupId} :: ${log.level.description.padStart(7)} :: ${log.category} - ${log.description}.",
      )
    }
  }

  /**
   * Adds [wrapper] to its group unless the group would exceed the size limit; otherwise the log is re-queued.
   */
  private fun addLog(groups: MutableMap<String, MutableList<RemoteLogWrapper>>, wrapper: RemoteLogWrapper): Boolean {
    // Grouping uses the transformed id, so wrappers stored under different ids can end up in one
    // group.
    val groupId = logGroupProvider.transformGroup(wrapper.groupId)
    val group = groups.getOrPut(groupId) { ArrayList() }
    val currentSize = group.sumOf { it.log.estimatedSizeInBytes() }

    // The extra 200 matches the fixed per-log overhead; e.g. limit 30000, group at 29900 and a
    // 250-byte log give 30150 ≤ 30200, so it is accepted.
    if (wrapper.log.estimatedSizeInBytes() + currentSize <= batchLogsSizeLimitBytes + 200) {
      group.add(wrapper)
      return true
    }

    // A rejected wrapper goes back to storage to be picked up by a later pass.
    storage.reQueue(listOf(wrapper), true)
    return false
  }

  private fun splitAndQueueOversizedLog(log: RemoteLog) {
    logger.d("RemoteLogger", "Log is larger than batch limit, splitting into chunks...")

    val overhead = log.overheadSizeInBytes()
    // For example, limit 30000 and a 50-byte category give overhead 250, so chunks are 29750
    // characters (characters, not bytes).
    val chunkSize = batchLogsSizeLimitBytes - overhead

    if (chunkSize <= 0) {
      logger.w(
        "RemoteLogger",
        "Cannot split log: its metadata overhead ($overhead) exceeds the batch limit ($batchLogsSizeLimitBytes). Queuing as-is.",
      )
      queueLog(log)
      return
    }

    val descriptionChunks = log.description.chunked(chunkSize)
    val totalParts = descriptionChunks.size

    descriptionChunks.forEachIndexed { index, chunk ->
      val chunkedLog = object : RemoteLog by log {
        override val description: String = "[${index + 1}/$totalParts] $chunk"
      }

      queueLog(chunkedLog)
    }
  }

  override fun log(log: LogType) {
    // Locking on the instance serializes concurrent callers, so the chunks of one split log are
    // queued one after another.
    synchronized(this@RemoteLogger) {
      if (log !is RemoteLog) return
      if (log.level < minimumLogLevel) return

      if (log.estimatedSizeInBytes() > batchLogsSizeLimitBytes) {
        splitAndQueueOversizedLog(log)
      } else {
        queueLog(log)
      }
    }
  }

  /**
   * The producer starts on first access and sends on a rendezvous channel. The next delay
   * therefore begins only after the consumer has taken every group of the pass.
   */
  private val logsChannel: ReceiveChannel<GroupingLogger.LogGroup<RemoteLog>> by lazy {
    scope.produce {
      // Collects queued logs into size-limited groups once per batch timeout
      while (true) {
        delay(batchLogsTimeout)
        val groups = mutableMapOf<String, MutableList<RemoteLogWrapper>>()
        for (wrapper in storage.dequeue(batchLogsLimit)) {
          addLog(groups, wrapper)
        }
        for ((groupId, logs) in groups) {
          send(GroupingLogger.LogGroup(groupId, logs))
        }
      }
    }
  }

  override suspend fun whileReceiveGroups(receiver: suspend (GroupingLogger.GroupingScope, GroupingLogger.LogGroup<RemoteLog>) -> GroupingLogger.GroupingResult) {
    for (groupedLogs in logsChannel) {
      logger.d(
        "RemoteLogger",
        "Logs consumed <- ${groupedLogs.groupId} :: ${groupedLogs.logs.size}.",
      )

      // These copies keep each stored id but carry the transformed group id the receiver saw.
      val logs = groupedLogs.logs.map {
        RemoteLogWrapper(
          id = it.id,
          groupId = groupedLogs.groupId,
          level = it.level,
          log = it.log as RemoteLog,
        )
      }

      when (val groupingResult = receiver.invoke(GroupingLogger.GroupingScope(), groupedLogs)) {
        is GroupingLogger.GroupingResult.Success -> storage.delete(logs)
        is GroupingLogger.GroupingResult.Failure -> {
          // On failure the receiver decides whether to retry; otherwise the logs are discarded
          // like on success.
          if (groupingResult.needToRequeue) {
            storage.reQueue(logs)
          } else {
            storage.delete(logs)
          }
        }
      }
    }
  }
}
