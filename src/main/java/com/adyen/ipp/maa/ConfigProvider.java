/*
 * A Provider that stores the ProviderRegistry it is given and yields its value through the native
 * provide method.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.core.di.Provider;

import valneren.Loader;

public final class ConfigProvider<T> implements Provider {
    public final ProviderRegistry source;

    static {
        Loader.l(-1323684181);
    }

    public ConfigProvider(ProviderRegistry source) {
        this.source = source;
    }

    @Override
    public final native Object provide();
}
