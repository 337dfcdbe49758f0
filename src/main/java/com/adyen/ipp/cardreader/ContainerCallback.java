/*
 * Wraps a Container as a one-argument Kotlin function whose invoke body is native; the container
 * is fixed at construction and publicly readable.
 */
package com.adyen.ipp.cardreader;

import com.adyen.ipp.core.di.Container;

import valneren.Loader;

import kotlin.jvm.functions.Function1;

public final class ContainerCallback implements Function1 {
    public final Container container;

    static {
        Loader.l(-1892460465);
    }

    public ContainerCallback(Container container) {
        this.container = container;
    }

    @Override
    public final native Object invoke(Object value);
}
