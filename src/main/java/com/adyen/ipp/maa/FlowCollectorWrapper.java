/*
 * FlowCollector that pairs a downstream collector with a ThreatState. Emitting each value is
 * native.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorWrapper<T> implements FlowCollector {
    public final FlowCollector collector;
    public final ThreatState threatState;

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final native Object emit(Object value, Continuation continuation);

    private static native Object[] $ipp_maa$B589be8e7(FlowCollector flowCollector, ThreatState threatState);

    private static native void $ipp_maa$E589be8e7(Object obj, Object obj2);

    static {
        Loader.l(-1552042870);
    }

    public FlowCollectorWrapper(FlowCollector collector, ThreatState threatState) {
        this.collector = collector;
        this.threatState = threatState;
        // Both fields are set before the native steps run. The first native step's array goes,
        // together with this instance, into the second step.
        Object[] os = $ipp_maa$B589be8e7(collector, threatState);
        $ipp_maa$E589be8e7(this, os);
    }
}
