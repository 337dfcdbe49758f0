/*
 * Stores a dependency container for its native provide method. The returned Object is not checked
 * against T, so callers must cast it.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.core.di.Container;
import com.adyen.ipp.core.di.Provider;

import valneren.Loader;

public final class ContainerProviderB<T> implements Provider {
    public final Container container;

    @Override // com.adyen.ipp.core.di.Provider
    public final native Object provide();

    static {
        Loader.l(1811190164);
    }

    public ContainerProviderB(Container container) {
        this.container = container;
    }
}
