/*
 * Collects a flow by ignoring each emitted value and running the held ConfigurationRepository2
 * once for that value.
 */
package com.adyen.ipp.common;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class SyncTriggerCollector<T> implements FlowCollector {
    public final ConfigurationRepository2 syncRunner;

    public SyncTriggerCollector(ConfigurationRepository2 syncRunner) {
        this.syncRunner = syncRunner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.syncRunner.run(continuation);
        // The run's own result is discarded. Only the suspension marker is propagated; otherwise
        // the collector returns Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
