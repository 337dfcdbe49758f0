/*
 * Top-level helpers for Adyen states: a dispatcher provider lookup, a typed parent accessor and
 * event processing. It also keeps a file-private callback timeout.
 */
@file:JvmName("AdyenStateKt")

package com.adyen.ipp.core.machine

import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider

/**
 * Timeout applied to suspending state callbacks.
 */
private var suspendingCallbackTimeout: Long = 500L

public val <Event : AdyenEvent> AdyenEventState<Event>.coroutineDispatcherProvider: CoroutineDispatcherProvider
    external get

/**
 * The caller chooses the Parent type at the call site.
 */
public external fun <Parent : AdyenState> AdyenState.requireParent(): Parent

public external suspend fun <Event : AdyenEvent> AdyenState.processEvent(event: Event)
