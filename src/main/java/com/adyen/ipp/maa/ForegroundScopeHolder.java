/*
 * Holds an active flag, an app-foreground handler and a coroutine scope. The constructor does not
 * assign any of them in Java; it relies on two native steps.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.core.android.app.AppForegroundHandler;

import valneren.Loader;

import kotlinx.coroutines.CoroutineScope;

public final class ForegroundScopeHolder {
    /**
     * Nothing in this class's Java code writes active; it keeps Java's default false unless
     * something else changes it.
     */
    public boolean active;
    public AppForegroundHandler foregroundHandler;
    public CoroutineScope scope;

    private static native Object[] $ipp_maa$B2020c23a(CoroutineScope coroutineScope, AppForegroundHandler appForegroundHandler);

    private static native void $ipp_maa$E2020c23a(Object obj, Object obj2);

    static {
        Loader.l(1960383640);
    }

    public ForegroundScopeHolder(CoroutineScope scope, AppForegroundHandler foregroundHandler) {
        Object[] os = $ipp_maa$B2020c23a(scope, foregroundHandler);
        $ipp_maa$E2020c23a(this, os);
    }
}
