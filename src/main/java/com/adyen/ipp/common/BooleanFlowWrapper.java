/*
 * Exposes a StateFlow as a Flow of Boolean. The constructor stores the StateFlow in flow, and
 * collect is a native method, so collection behaviour is not written in Java.
 */
package com.adyen.ipp.common;

import valneren.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class BooleanFlowWrapper implements Flow<Boolean> {

    public final Flow flow;

    static {
        Loader.l(1347368467);
    }

    public BooleanFlowWrapper(StateFlow stateFlow) {
        this.flow = stateFlow;
    }

    @Override
    public final native Object collect(FlowCollector flowCollector, Continuation continuation);
}
