/*
 * FlowCollector wrapping a downstream collector. Its emit is native, so whether each value is
 * passed on to collector is decided there.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorFilter<T> implements FlowCollector {
    public final FlowCollector collector;

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final native Object emit(Object value, Continuation continuation);

    static {
        Loader.l(613771042);
    }

    public FlowCollectorFilter(FlowCollector collector) {
        this.collector = collector;
    }
}
