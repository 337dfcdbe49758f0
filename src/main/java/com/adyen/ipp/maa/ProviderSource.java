/*
 * A Provider holding a final ProviderRegistry reference; the value handed out by provide is
 * computed in native code.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.core.di.Provider;

import valneren.Loader;

public final class ProviderSource<T> implements Provider {
    public final ProviderRegistry source;

    static {
        Loader.l(398766071);
    }

    public ProviderSource(ProviderRegistry source) {
        this.source = source;
    }

    @Override
    public final native Object provide();
}
