/*
 * Keeps listeners in a LinkedHashMap, which iterates in insertion order; construction passes the
 * scope and logger to a native preparation step, then hands the instance and its result to a
 * finishing step.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.core.logging.api.Logger;

import valneren.Loader;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;

public final class ListenerRegistry {
    private static native Object[] $ipp_maa$Be140eb61(CoroutineScope scope, Logger logger);
    private static native void $ipp_maa$Ee140eb61(Object instance, Object data);

    public LinkedHashMap listeners;

    static {
        Loader.l(-455159645);
    }

    public ListenerRegistry(CoroutineScope scope, Logger logger) {
        Object[] data = $ipp_maa$Be140eb61(scope, logger);
        $ipp_maa$Ee140eb61(this, data);
    }
}
