/*
 * A SessionStore that holds a MutableSharedFlow of events, a SharedFlow field, a dispatcher
 * provider and a session UUID. All four store methods are native; the constructor sends the
 * dispatcher provider to native preparation and then hands the instance and the result to a
 * finishing step.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider;

import valneren.Loader;

import java.util.UUID;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

public final class SessionRepository implements SessionStore {
    private static native Object[] $ipp_maa$Bea3c5d64(CoroutineDispatcherProvider dispatcherProvider);
    private static native void $ipp_maa$Eea3c5d64(Object instance, Object data);

    /**
     * Takes a Continuation last, the form a Kotlin suspend function has on the JVM, so its Object
     * result may be the suspension marker rather than a value.
     */
    @Override
    public final native Object a(UUID sessionId, SessionRequest request, Continuation continuation);
    @Override
    public final native Object a(UUID sessionId, SessionUpdate update);
    @Override
    public final native Flow a();
    @Override
    public final native SharedFlow b();

    public MutableSharedFlow events;
    public CoroutineDispatcherProvider dispatcherProvider;
    public UUID sessionId;
    public SharedFlow sharedEvents;

    static {
        Loader.l(972547164);
    }

    public SessionRepository(CoroutineDispatcherProvider dispatcherProvider) {
        Object[] data = $ipp_maa$Bea3c5d64(dispatcherProvider);
        $ipp_maa$Eea3c5d64(this, data);
    }
}
