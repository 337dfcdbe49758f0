/*
 * A Provider tied to a Container and a singleton flag, whose provide result comes from native
 * code.
 */
package com.adyen.ipp.maa;

import com.adyen.ipp.core.di.Container;
import com.adyen.ipp.core.di.Provider;

import valneren.Loader;

public final class CachedProvider<T> implements Provider {
    private static native Object[] $ipp_maa$B256ceb70(Container container, boolean singleton);
    private static native void $ipp_maa$E256ceb70(Object instance, Object data);

    public final Container container;
    public final boolean singleton;

    static {
        Loader.l(1633327470);
    }

    /**
     * Both final fields are set before the native preparation step runs, so they already hold
     * these values when the instance reaches the finishing step with the prepared array.
     */
    public CachedProvider(Container container, boolean singleton) {
        this.container = container;
        this.singleton = singleton;
        Object[] data = $ipp_maa$B256ceb70(container, singleton);
        $ipp_maa$E256ceb70(this, data);
    }

    @Override
    public final native Object provide();
}
