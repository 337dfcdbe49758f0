package com.adyen.ipp.core.coroutine

/** A queue over a channel that one consumer reads. */
class ChannelSingleConsumerQueue<T>
