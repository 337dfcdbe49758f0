/*
 * Adapts a Container into a Kotlin Function1: the constructor stores the container in a final
 * public field, and invoke is native.
 */
package com.adyen.ipp.cardreader;

import com.adyen.ipp.core.di.Container;

import valneren.Loader;

import kotlin.jvm.functions.Function1;

public final class ContainerInvoker implements Function1 {
    public final Container container;

    static {
        Loader.l(-376209496);
    }

    public ContainerInvoker(Container container) {
        this.container = container;
    }

    @Override
    public final native Object invoke(Object value);
}
