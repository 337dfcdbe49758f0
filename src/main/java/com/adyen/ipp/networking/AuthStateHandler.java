/*
 * Implements AuthenticationStateHandler by exposing a Kotlin StateFlow. The constructor hands the
 * AuthStateSource to a native builder and applies the result to this, and getState is also native.
 * The Java code never assigns stateFlow.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.networking.api.authentication.AuthenticationStateHandler;

import valneren.Loader;

import kotlinx.coroutines.flow.StateFlow;

public final class AuthStateHandler implements AuthenticationStateHandler {
    public StateFlow stateFlow;

    static {
        System.loadLibrary("ipp_n");
        Loader.l(1707058406);
    }

    private native static Object[] $ipp_n$Bcefbbee2(AuthStateSource source);
    private native static void $ipp_n$Ecefbbee2(Object instance, Object state);

    public AuthStateHandler(AuthStateSource source) {
        Object[] state = $ipp_n$Bcefbbee2(source);
        $ipp_n$Ecefbbee2(this, state);
    }

    @Override
    public final native StateFlow getState();
}
