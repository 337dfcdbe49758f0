/*
 * Collects flow values on behalf of one DeviceParentStateImpl, given at construction and kept in a
 * final public field; emit is native and receives the coroutine Continuation, so it can suspend
 * the collector.
 */
package com.adyen.ipp.cardreader;

import com.adyen.ipp.cardreader.mvi.statemachine.DeviceParentStateImpl;

import valneren.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateMachineFlowCollector<T> implements FlowCollector {
    public final DeviceParentStateImpl stateMachine;

    static {
        Loader.l(1087067738);
    }

    public StateMachineFlowCollector(DeviceParentStateImpl stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public final native Object emit(Object object, Continuation continuation);
}
