/*
 * A FlowCollector that wraps another collector; each emit is a suspending call that takes a
 * Continuation and runs in native code, with the wrapped collector stored in a final field.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorWrapper2<T> implements FlowCollector {
    public final FlowCollector collector;

    static {
        Loader.l(1491846266);
    }

    public FlowCollectorWrapper2(FlowCollector collector) {
        this.collector = collector;
    }

    @Override
    public final native Object emit(Object value, Continuation frame);
}
