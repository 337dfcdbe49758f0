/*
 * Wraps a producer channel as a function that forwards each Result with non-suspending trySend and
 * returns its ChannelResult.
 */
package com.adyen.ipp.cardreader

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope

class ChannelTrySendFunction(
    private val receiver: ProducerScope<Result<Any?>>
) : (Result<Any?>) -> ChannelResult<Unit> {
    override fun invoke(value: Result<Any?>): ChannelResult<Unit> {
        return receiver.trySend(value)
    }
}
