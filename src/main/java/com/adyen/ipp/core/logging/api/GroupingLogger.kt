package com.adyen.ipp.core.logging.api

import com.adyen.ipp.core.logging.internal.remote.RemoteLogWrapper

/**
 * A [Logger] that keeps logs and hands them out in groups; a group the receiver fails on is kept
 * for a later try when [GroupingResult.Failure.needToRequeue] says so.
 */
interface GroupingLogger : Logger {
    suspend fun whileReceiveGroups(receiver: suspend (GroupingScope, LogGroup<RemoteLog>) -> GroupingResult)

    class GroupingScope

    data class LogGroup<T : LogType>(val groupId: String, val logs: List<RemoteLogWrapper>)

    sealed class GroupingResult {
        object Success : GroupingResult()
        data class Failure(val needToRequeue: Boolean) : GroupingResult()
    }
}
