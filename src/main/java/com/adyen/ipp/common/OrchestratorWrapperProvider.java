/*
 * Follows the same lookup path as OrchestratorHolderProvider, but the result is an
 * OrchestratorHandle. The TransactionManager is fetched from the held ContainerScope, searching it
 * and its children, and a null result throws an IllegalStateException naming TransactionManager.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.TransactionManager;
import com.adyen.ipp.core.di.Container;
import com.adyen.ipp.core.di.ContainerKt;
import com.adyen.ipp.core.di.Provider;
import com.adyen.ipp.core.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

/**
 * Provider that builds a new OrchestratorHandle around the container's TransactionManager on
 * every provide call.
 */
public final class OrchestratorWrapperProvider<T> implements Provider {

    public final ContainerScope scope;

    public OrchestratorWrapperProvider(ContainerScope containerScope) {
        this.scope = containerScope;
    }

    @Override
    public final Object provide() {
        Container container = this.scope;
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        // The lookup key is the Kotlin class of TransactionManager plus the empty name, and both
        // must match the binding for a non-null result.
        Object o = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(TransactionManager.class), "", downwards);
        if (o == null) {
            String s = DiMessages.withClassName(TransactionManager.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(s);
        }
        // The cast happens only after the null check; OrchestratorHandle gets the manager as its
        // sole argument.
        TransactionManager orchestrator = (TransactionManager) o;
        return new OrchestratorHandle(orchestrator);
    }
}
