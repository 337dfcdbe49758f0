/*
 * Collects flow values for one CardReaderEngine given at construction; emit is native and takes
 * the coroutine Continuation, so it may suspend the collector.
 */
package com.adyen.ipp.cardreader;

import com.adyen.ipp.cardreader.engine.CardReaderEngine;

import valneren.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class EngineFlowCollector<T> implements FlowCollector {
    public final CardReaderEngine engine;

    static {
        Loader.l(849889031);
    }

    public EngineFlowCollector(CardReaderEngine engine) {
        this.engine = engine;
    }

    @Override
    public final native Object emit(Object object, Continuation continuation);
}
