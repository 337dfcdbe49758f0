package com.adyen.ipp.maa;

import com.adyen.ipp.core.di.Provider;

import valneren.Loader;

/**
 * A Provider that keeps the ProviderRegistry given to its constructor and returns its value from
 * the native provide method.
 */
public final class ProviderImpl<T> implements Provider {
    public final ProviderRegistry source;

    static {
        Loader.l(127755534);
    }

    public ProviderImpl(ProviderRegistry source) {
        this.source = source;
    }

    @Override
    public final native Object provide();
}
