/*
 * Flow of ThreatEvent built over a shared flow and a ThreatState. collect is native, so what is
 * delivered to each collector is decided there.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SharedFlowMapper implements Flow<ThreatEvent> {
    public final Flow flow;
    public final ThreatState threatState;

    @Override // kotlinx.coroutines.flow.Flow
    public final native Object collect(FlowCollector flowCollector, Continuation continuation);

    private static native Object[] $ipp_maa$B75e55f80(MutableSharedFlow mutableSharedFlow, ThreatState threatState);

    private static native void $ipp_maa$E75e55f80(Object obj, Object obj2);

    static {
        Loader.l(-1950889079);
    }

    /**
     * The parameter must be a MutableSharedFlow but is stored as a plain Flow. Both fields are set
     * before the native steps, which pass the first step's array along with this instance to the
     * second.
     */
    public SharedFlowMapper(MutableSharedFlow flow, ThreatState threatState) {
        this.flow = flow;
        this.threatState = threatState;
        Object[] os = $ipp_maa$B75e55f80(flow, threatState);
        $ipp_maa$E75e55f80(this, os);
    }
}
