/*
 * Builds an AttestationAwareSource from three dependencies resolved out of the container scope
 * passed to the constructor: an AttestationStateHandler, a TransactionDataSource and a Logger.
 * Every provide call repeats the lookups and returns a new instance, since this class stores
 * nothing but the scope. The lookups run in that order. The first one that comes back null ends
 * the call with an IllegalStateException naming the missing class, so no partly built object is
 * returned.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.data.datasources.TransactionDataSource;
import com.adyen.ipp.core.di.Container;
import com.adyen.ipp.core.di.ContainerKt;
import com.adyen.ipp.core.di.Provider;
import com.adyen.ipp.core.di.ProviderScope;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.maa.api.AttestationStateHandler;

import kotlin.jvm.internal.Reflection;

public final class AttestationTransactionProvider<T> implements Provider {

    public final ContainerScope scope;

    public AttestationTransactionProvider(ContainerScope containerScope) {
        this.scope = containerScope;
    }

    @Override
    public final Object provide() {
        // ContainerScope is assigned to Container, so it is a Container subtype. The Downwards
        // direction below searches this scope and its child containers, as the error text
        // describes.
        Container container = this.scope;
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        // The empty string fills the name slot of the lookup, the same empty name quoted in the
        // error message.
        Object o = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(AttestationStateHandler.class), "", downwards);
        if (o == null) {
            String s = DiMessages.withClassName(AttestationStateHandler.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(s);
        }
        // The lookup result is untyped, so a binding of another type fails this cast with
        // ClassCastException rather than with the IllegalStateException above.
        AttestationStateHandler handler = (AttestationStateHandler) o;
        Object o1 = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(TransactionDataSource.class), "", downwards);
        if (o1 == null) {
            String s = DiMessages.withClassName(TransactionDataSource.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(s);
        }
        TransactionDataSource source = (TransactionDataSource) o1;
        Object o2 = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(Logger.class), "",
                downwards);
        if (o2 == null) {
            String s = DiMessages.withClassName(Logger.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(s);
        }
        Logger logger = (Logger) o2;
        return new AttestationAwareSource(handler, source, logger);
    }
}
