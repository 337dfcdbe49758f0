/*
 * Supplies a RemoteTransactionDataSource built on a CheckoutPosApi taken from the DataSourceScope
 * it holds. Each provide call repeats the lookup, searching the scope and its child containers
 * under the empty name, and builds a new data source.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.data.api.CheckoutPosApi;
import com.adyen.ipp.api.internal.payment.data.datasources.remote.RemoteTransactionDataSource;
import com.adyen.ipp.core.di.Container;
import com.adyen.ipp.core.di.ContainerKt;
import com.adyen.ipp.core.di.Provider;
import com.adyen.ipp.core.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

public final class RemoteTransactionDataSourceProvider<T> implements Provider {

    public final DataSourceScope scope;

    public RemoteTransactionDataSourceProvider(DataSourceScope dataSourceScope) {
        this.scope = dataSourceScope;
    }

    @Override
    public final Object provide() {
        // DataSourceScope is treated as a Container; all lookup state lives in it, not in this
        // provider.
        Container container = this.scope;
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        Object o = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(CheckoutPosApi.class), "",
                downwards);
        // When no CheckoutPosApi is bound, the call fails with an IllegalStateException naming the
        // class instead of building a data source around null.
        if (o == null) {
            String s = DiMessages.withClassName(CheckoutPosApi.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(s);
        }
        CheckoutPosApi api = (CheckoutPosApi) o;
        return new RemoteTransactionDataSource(api);
    }
}
