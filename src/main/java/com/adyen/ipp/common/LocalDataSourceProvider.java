/*
 * Looks up a LocalDataSource and then a Logger in the held KioskSupportContainer and its child
 * containers, and wraps both in a new LocalDataStore each time provide runs. Nothing is cached by
 * this class.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.di.Container;
import com.adyen.ipp.core.di.ContainerKt;
import com.adyen.ipp.core.di.Provider;
import com.adyen.ipp.core.di.ProviderScope;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource;

import kotlin.jvm.internal.Reflection;

public final class LocalDataSourceProvider<T> implements Provider {

    public final KioskSupportContainer scope;

    public LocalDataSourceProvider(KioskSupportContainer kioskSupportContainer) {
        this.scope = kioskSupportContainer;
    }

    @Override
    public final Object provide() {
        Container container = this.scope;
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        // Both lookups use the empty name and the Downwards direction, so a dependency present
        // only in a parent container comes back null here.
        Object o = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(LocalDataSource.class),
                "", downwards);
        // A null result throws IllegalStateException with the class name in the message, and the
        // Logger is then never looked up.
        if (o == null) {
            String s = DiMessages.withClassName(LocalDataSource.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(s);
        }
        LocalDataSource source = (LocalDataSource) o;
        Object o1 = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(Logger.class), "",
                downwards);
        if (o1 == null) {
            String s = DiMessages.withClassName(Logger.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(s);
        }
        Logger logger = (Logger) o1;
        // Argument order matters: LocalDataStore takes the data source first and the logger
        // second.
        return new LocalDataStore(source, logger);
    }
}
