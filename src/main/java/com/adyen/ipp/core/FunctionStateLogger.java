/*
 * Implements the state-machine Logger around a callback that the constructor only stores. Its log
 * method, given a lazy message producer and a continuation, is native and needs ipp_c loaded
 * first.
 */
package com.adyen.ipp.core;

import valneren.Loader;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.nsk.kstatemachine.statemachine.StateMachine;

public final class FunctionStateLogger implements StateMachine.Logger {
    public final Function1 callback;

    @Override
    public final native Object log(Function0 function0, Continuation continuation);

    static {
        System.loadLibrary("ipp_c");
        Loader.l(560904181);
    }

    public FunctionStateLogger(Function1 callback) {
        this.callback = callback;
    }
}
