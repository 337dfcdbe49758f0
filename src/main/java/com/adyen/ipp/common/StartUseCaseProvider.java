/*
 * Looks up the TransactionManager in the held ContainerScope and its children with the empty name,
 * and fails with an IllegalStateException naming the class when it is absent.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.TransactionManager;
import com.adyen.ipp.core.di.Container;
import com.adyen.ipp.core.di.ContainerKt;
import com.adyen.ipp.core.di.Provider;
import com.adyen.ipp.core.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

/**
 * Provider that wraps the container's TransactionManager in a fresh TransactionStarter on
 * each provide call.
 */
public final class StartUseCaseProvider<T> implements Provider {

    public final ContainerScope scope;

    public StartUseCaseProvider(ContainerScope containerScope) {
        this.scope = containerScope;
    }

    @Override
    public final Object provide() {
        Container container = this.scope;
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        Object o = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(TransactionManager.class), "", downwards);
        // Nothing is constructed on failure; the exception text also suggests provideNullable for
        // bindings held in parent containers.
        if (o == null) {
            String s = DiMessages.withClassName(TransactionManager.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(s);
        }
        // After the null check the untyped result is cast; a wrongly typed binding throws
        // ClassCastException here.
        TransactionManager orchestrator = (TransactionManager) o;
        return new TransactionStarter(orchestrator);
    }
}
