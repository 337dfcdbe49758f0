/*
 * Provider whose only Java state is the container passed in. Resolving the provided object happens
 * in the native provide method.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.core.di.Container;
import com.adyen.ipp.core.di.Provider;

import valneren.Loader;

public final class ContainerProviderC<T> implements Provider {
    public final Container container;

    @Override // com.adyen.ipp.core.di.Provider
    public final native Object provide();

    static {
        Loader.l(1476018561);
    }

    public ContainerProviderC(Container container) {
        this.container = container;
    }
}
