/*
 * DI provider that builds a new StatusSuspendOwner from dependencies resolved in its container
 * scope on every call. Five dependencies are required and looked up downwards, in this container
 * and its children, under the empty name: the trace-parent helper, the reversal request mapper,
 * the transaction store, the configuration handler and the logger. A missing one aborts with an
 * IllegalStateException that names its type. The payment-interface config values provider is
 * looked up upwards instead and may stay null. Lookups run in a fixed order, so the first missing
 * dependency decides which type the error reports.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.configuration.ConfigurationHandler;
import com.adyen.ipp.api.internal.payment.PaymentInterfaceConfigValuesProvider;
import com.adyen.ipp.core.di.Container;
import com.adyen.ipp.core.di.ContainerKt;
import com.adyen.ipp.core.di.Provider;
import com.adyen.ipp.core.di.ProviderScope;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper;

import kotlin.jvm.internal.Reflection;

public final class TraceParentHelperProvider<T> implements Provider {
    /**
     * Starting point for every lookup. provide assigns it to a Container variable, so
     * ContainerScope has to be a Container subtype.
     */
    public final ContainerScope scope;

    public TraceParentHelperProvider(ContainerScope scope) {
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Container container = this.scope;
        // This one Downwards instance is reused for all five required lookups.
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        // The key is the Kotlin class obtained from Reflection, and the empty string selects the
        // unnamed binding.
        Object helperResult = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(TraceParentPspReferenceRepositoryHelper.class), "", downwards);
        // Null means nothing is bound under this key. DiMessages.withClassName combines the class,
        // the prefix builder and the fixed hint text into the exception message.
        if (helperResult == null) {
            String message = DiMessages.withClassName(TraceParentPspReferenceRepositoryHelper.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        // The cast is only checked at runtime, so a binding of another type under this key fails
        // here with ClassCastException.
        TraceParentPspReferenceRepositoryHelper traceParentPspReferenceRepositoryHelper = (TraceParentPspReferenceRepositoryHelper) helperResult;
        // The mapper lookup uses the same key scheme. Its failure path is reached only once the
        // helper lookup has succeeded.
        Object mapperResult = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(ReversalRequestMapper.class), "", downwards);
        if (mapperResult == null) {
            String message = DiMessages.withClassName(ReversalRequestMapper.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        ReversalRequestMapper reversalRequestMapper = (ReversalRequestMapper) mapperResult;
        // Same downward, unnamed lookup for the transaction store contract.
        Object storeResult = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(TransactionStoreContract.class), "", downwards);
        if (storeResult == null) {
            String message = DiMessages.withClassName(TransactionStoreContract.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        TransactionStoreContract transactionStoreContract = (TransactionStoreContract) storeResult;
        // Same downward, unnamed lookup for the configuration handler.
        Object handlerResult = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(ConfigurationHandler.class), "", downwards);
        if (handlerResult == null) {
            String message = DiMessages.withClassName(ConfigurationHandler.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        ConfigurationHandler configurationHandler = (ConfigurationHandler) handlerResult;
        // The logger is the last required lookup, so its error appears only when the four lookups
        // before it succeeded.
        Object loggerResult = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(Logger.class), "", downwards);
        if (loggerResult == null) {
            String message = DiMessages.withClassName(Logger.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        Logger logger = (Logger) loggerResult;
        // Optional dependency, looked up in the parent containers and allowed to be null
        Container.Direction.Upwards upwards = Container.Direction.Upwards.INSTANCE;
        // This lookup has no null check, and casting null succeeds, so an absent provider reaches
        // StatusSuspendOwner as null.
        PaymentInterfaceConfigValuesProvider paymentInterfaceConfigValuesProvider = (PaymentInterfaceConfigValuesProvider) ContainerKt.provideDependency(
                container, Reflection.getOrCreateKotlinClass(PaymentInterfaceConfigValuesProvider.class), "", upwards);
        // Arguments follow the lookup order, and each call returns a new owner rather than a
        // cached one.
        return new StatusSuspendOwner(traceParentPspReferenceRepositoryHelper, reversalRequestMapper,
                transactionStoreContract, configurationHandler, logger, paymentInterfaceConfigValuesProvider);
    }
}
