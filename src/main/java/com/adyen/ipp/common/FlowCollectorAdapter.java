/*
 * Collector that ElementMappingFlow places in front of the downstream collector. It keeps that
 * collector in delegate, and emit is native, so per-value handling is not written in Java.
 */
package com.adyen.ipp.common;

import valneren.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter<T> implements FlowCollector {

    public final FlowCollector delegate;

    static {
        Loader.l(2060182898);
    }

    public FlowCollectorAdapter(FlowCollector flowCollector) {
        this.delegate = flowCollector;
    }

    @Override
    public final native Object emit(Object obj, Continuation continuation);
}
