/*
 * Collects a flow whose values are lists. For each value it waits until every deferred entry of
 * the list has completed.
 */
package com.adyen.ipp.common;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.AwaitKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class AwaitAllCollector<T> implements FlowCollector {
    public static AwaitAllCollector instance = new AwaitAllCollector<>();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = AwaitKt.awaitAll((List) value, continuation);
        // The awaited results are dropped. Only the suspension marker is passed through; otherwise
        // the collector returns Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
