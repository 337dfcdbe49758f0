/*
 * DI provider that performs one downward lookup, under the empty name, for the TransactionManager
 * binding in its container scope. When nothing is bound, it throws an IllegalStateException whose
 * message names TransactionManager and suggests provideNullable for parent-scope bindings.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.TransactionManager;
import com.adyen.ipp.api.internal.payment.TransactionStateHandler;
import com.adyen.ipp.core.di.Container;
import com.adyen.ipp.core.di.ContainerKt;
import com.adyen.ipp.core.di.Provider;
import com.adyen.ipp.core.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

/**
 * Returns the TransactionManager bound in the container as a TransactionStateHandler. It
 * creates no new object.
 */
public final class TransactionStateHandlerProvider<T> implements Provider {
    /**
     * Lookup starting point, used directly as a Container.
     */
    public final ContainerScope scope;

    public TransactionStateHandlerProvider(ContainerScope scope) {
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Container container = this.scope;
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        // The key is the TransactionManager class, not TransactionStateHandler, so a binding made
        // only under the handler type is not found here.
        Object result = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(TransactionManager.class), "", downwards);
        if (result == null) {
            throw new IllegalStateException(DiMessages.withClassName(TransactionManager.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // The bound TransactionManager must also be a TransactionStateHandler; otherwise this cast
        // throws ClassCastException.
        return (TransactionStateHandler) result;
    }
}
