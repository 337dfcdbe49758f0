/*
 * Flow of ThreatEvent backed by a MutableSharedFlow. It keeps only that flow, stored as a plain
 * Flow, and collect is native.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SharedFlowWrapper implements Flow<ThreatEvent> {
    public final Flow flow;

    @Override // kotlinx.coroutines.flow.Flow
    public final native Object collect(FlowCollector flowCollector, Continuation continuation);

    static {
        Loader.l(296903144);
    }

    public SharedFlowWrapper(MutableSharedFlow flow) {
        this.flow = flow;
    }
}
