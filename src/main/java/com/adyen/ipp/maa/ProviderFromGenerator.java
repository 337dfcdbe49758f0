/*
 * Provider that stores the ProviderGenerator given at construction. provide is native, and its
 * untyped Object result is not checked against T.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.core.di.Provider;

import valneren.Loader;

public final class ProviderFromGenerator<T> implements Provider {
    public final ProviderGenerator generator;

    @Override // com.adyen.ipp.core.di.Provider
    public final native Object provide();

    static {
        Loader.l(-1833850124);
    }

    public ProviderFromGenerator(ProviderGenerator generator) {
        this.generator = generator;
    }
}
