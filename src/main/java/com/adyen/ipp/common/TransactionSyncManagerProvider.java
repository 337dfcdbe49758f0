/*
 * DI provider that creates a new TransactionSyncManagerImpl on each call from six dependencies
 * resolved in its container scope. Each lookup goes downwards, through this container and its
 * children, uses the empty name with the Kotlin class as key, and throws an IllegalStateException
 * naming the type when nothing is bound. Lookups follow the constructor's argument order:
 * dispatcher provider, online transaction store, sync storage access, reversal request mapper,
 * Json, logger. Resolution therefore stops at the first missing binding, and that binding is the
 * one reported.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider;
import com.adyen.ipp.core.di.Container;
import com.adyen.ipp.core.di.ContainerKt;
import com.adyen.ipp.core.di.Provider;
import com.adyen.ipp.core.di.ProviderScope;
import com.adyen.ipp.core.logging.api.Logger;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

public final class TransactionSyncManagerProvider<T> implements Provider {
    /**
     * Lookup starting point. provide assigns it to a Container variable.
     */
    public final ContainerScope scope;

    public TransactionSyncManagerProvider(ContainerScope scope) {
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Container container = this.scope;
        // A single Downwards instance is shared by all six lookups, so none of them searches
        // parent containers.
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        // The key is the Kotlin class from Reflection together with the empty name, so only the
        // unnamed binding of exactly this type matches.
        Object dispatcherResult = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(CoroutineDispatcherProvider.class), "", downwards);
        // Null means no binding. The message is built by DiMessages.withClassName from the class,
        // a prefix builder and a fixed hint suggesting provideNullable.
        if (dispatcherResult == null) {
            String message = DiMessages.withClassName(CoroutineDispatcherProvider.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        // The cast is checked only at runtime, and a binding of another type under this key throws
        // ClassCastException here.
        CoroutineDispatcherProvider coroutineDispatcherProvider = (CoroutineDispatcherProvider) dispatcherResult;
        Object storeResult = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(OnlineTransactionStore.class), "", downwards);
        if (storeResult == null) {
            String message = DiMessages.withClassName(OnlineTransactionStore.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        OnlineTransactionStore onlineTransactionStore = (OnlineTransactionStore) storeResult;
        // This lookup asks for SyncStorageAccess, not its TransactionSyncStorage supertype, so the
        // binding must be registered under this narrower type.
        Object syncStorageResult = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(SyncStorageAccess.class), "", downwards);
        if (syncStorageResult == null) {
            String message = DiMessages.withClassName(SyncStorageAccess.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        SyncStorageAccess syncStorageAccess = (SyncStorageAccess) syncStorageResult;
        // The same reversal request mapper type is also requested by the StatusSuspendOwner
        // provider.
        Object mapperResult = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(ReversalRequestMapper.class), "", downwards);
        if (mapperResult == null) {
            String message = DiMessages.withClassName(ReversalRequestMapper.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        ReversalRequestMapper reversalRequestMapper = (ReversalRequestMapper) mapperResult;
        // A Json binding must exist under the empty name, because a missing one throws here rather
        // than falling back to a default.
        Object jsonResult = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(Json.class), "", downwards);
        if (jsonResult == null) {
            String message = DiMessages.withClassName(Json.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        Json json = (Json) jsonResult;
        // The logger is looked up last, so its error appears only when the five lookups before it
        // succeeded.
        Object loggerResult = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(Logger.class), "", downwards);
        if (loggerResult == null) {
            String message = DiMessages.withClassName(Logger.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        Logger logger = (Logger) loggerResult;
        // Each call constructs a new manager, so two provide calls yield two distinct instances
        // unless the container caches the result.
        return new TransactionSyncManagerImpl(coroutineDispatcherProvider, onlineTransactionStore, syncStorageAccess, reversalRequestMapper, json, logger);
    }
}
