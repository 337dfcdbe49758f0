/*
 * Has the same structure as FlowCollectorAdapter: it stores a downstream FlowCollector in delegate
 * and declares emit native, so forwarding of each value is not written in Java.
 */
package com.adyen.ipp.common;

import valneren.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorWrapper<T> implements FlowCollector {

    public final FlowCollector delegate;

    static {
        Loader.l(479093133);
    }

    public FlowCollectorWrapper(FlowCollector flowCollector) {
        this.delegate = flowCollector;
    }

    @Override
    public final native Object emit(Object obj, Continuation continuation);
}
