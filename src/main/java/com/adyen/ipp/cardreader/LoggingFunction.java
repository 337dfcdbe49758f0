/*
 * Wraps a Logger as a one-argument Kotlin function; invoke is native, and the logger stays fixed
 * after construction.
 */
package com.adyen.ipp.cardreader;

import com.adyen.ipp.core.logging.api.Logger;

import valneren.Loader;

import kotlin.jvm.functions.Function1;

public final class LoggingFunction implements Function1 {
    public final Logger logger;

    static {
        Loader.l(1468019941);
    }

    public LoggingFunction(Logger logger) {
        this.logger = logger;
    }

    @Override
    public final native Object invoke(Object value);
}
