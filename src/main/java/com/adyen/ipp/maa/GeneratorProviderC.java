/*
 * Keeps a ProviderGenerator for its native provide method. The result is not checked against T.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.core.di.Provider;

import valneren.Loader;

public final class GeneratorProviderC<T> implements Provider {
    public final ProviderGenerator generator;

    @Override // com.adyen.ipp.core.di.Provider
    public final native Object provide();

    static {
        Loader.l(-416238232);
    }

    public GeneratorProviderC(ProviderGenerator generator) {
        this.generator = generator;
    }
}
