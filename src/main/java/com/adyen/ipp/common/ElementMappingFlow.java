/*
 * Holds only the upstream flow, so each collect call starts a fresh upstream collection with its
 * own FlowCollectorAdapter.
 */
package com.adyen.ipp.common;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that passes each upstream value through a FlowCollectorAdapter before it reaches the downstream
 * collector.
 */
public final class ElementMappingFlow implements Flow<FlowElement> {
    public final Flow upstream;

    public ElementMappingFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new FlowCollectorAdapter(flowCollector), continuation);
        // COROUTINE_SUSPENDED must go back unchanged so the caller suspends; any other result
        // means collection ended and is reported as Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
