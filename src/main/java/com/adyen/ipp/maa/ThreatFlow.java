/*
 * A Flow of ThreatModel sets that wraps a MutableSharedFlow, stored under the plain Flow type;
 * collect runs natively and, being suspending, takes a Continuation.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.maa.api.model.ThreatModel;

import valneren.Loader;

import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ThreatFlow implements Flow<Set<? extends ThreatModel>> {
    public final Flow flow;

    static {
        Loader.l(147616527);
    }

    public ThreatFlow(MutableSharedFlow flow) {
        this.flow = flow;
    }

    @Override
    public final native Object collect(FlowCollector collector, Continuation continuation);
}
