/*
 * Provider bound to a dependency container and a boolean flag. The constructor stores both, and
 * provide is native, so what it returns is decided there.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.core.di.Container;
import com.adyen.ipp.core.di.Provider;

import valneren.Loader;

public final class ContainerFlagProvider<T> implements Provider {
    public final Container container;
    public final boolean enabled;

    @Override // com.adyen.ipp.core.di.Provider
    public final native Object provide();

    private static native Object[] $ipp_maa$B0e6a8ace(Container container, boolean z);

    private static native void $ipp_maa$E0e6a8ace(Object obj, Object obj2);

    static {
        Loader.l(1607804232);
    }

    public ContainerFlagProvider(Container container, boolean enabled) {
        this.container = container;
        this.enabled = enabled;
        // Both fields are assigned before the two native steps run. The array from the first step
        // is passed, together with this instance, to the second.
        Object[] os = $ipp_maa$B0e6a8ace(container, enabled);
        $ipp_maa$E0e6a8ace(this, os);
    }
}
