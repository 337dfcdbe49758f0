package com.adyen.ipp.maa;

import com.adyen.ipp.core.di.Provider;

import valneren.Loader;

/**
 * A Provider that wraps a ProviderRegistry; the object it provides is produced natively each time
 * provide is called.
 */
public final class SessionProvider<T> implements Provider {
    public final ProviderRegistry source;

    static {
        Loader.l(1475290455);
    }

    public SessionProvider(ProviderRegistry source) {
        this.source = source;
    }

    @Override
    public final native Object provide();
}
