/*
 * A session store contract keyed by UUID: one overload suspends through a Continuation, the other
 * returns directly, and two accessors expose a Flow and a SharedFlow.
 */
package com.adyen.ipp.maa;

import java.util.UUID;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

public interface SessionStore {
    public abstract Object a(
        UUID sessionId,
        SessionRequest request,
        Continuation continuation);

    public abstract Object a(
        UUID sessionId,
        SessionUpdate update);

    public abstract Flow a();

    public abstract SharedFlow b();
}
