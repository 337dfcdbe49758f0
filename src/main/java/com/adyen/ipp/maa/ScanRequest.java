/*
 * Bundles a list of items, a long timeout value and a Function1 callback as a ScanCallback2; the
 * constructor gives all three to a native preparation step, then hands the instance and the
 * resulting array to a finishing step.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScanRequest implements ScanCallback2 {
    private static native Object[] $ipp_maa$Ba209b769(
        List items,
        long timeoutMillis,
        Function1 callback);
    private static native void $ipp_maa$Ea209b769(Object instance, Object data);

    public List items;
    public long timeoutMillis;
    public Function1 callback;

    static {
        Loader.l(1276662976);
    }

    public ScanRequest(
        List items,
        long timeoutMillis,
        Function1 callback) {
        Object[] data = $ipp_maa$Ba209b769(items, timeoutMillis, callback);
        $ipp_maa$Ea209b769(this, data);
    }
}
