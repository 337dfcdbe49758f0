/*
 * Resolves a SystemSizeManager, a KioskModeDataSource and a Logger from the KioskSupportContainer
 * it holds, and passes them in that order to a new KioskModeManager2 on each provide call. All
 * three are looked up by Kotlin class with an empty name in the Downwards direction, which covers
 * the container and its children. A null result for any of them stops the method with an
 * IllegalStateException. Its text names that class and points to provideNullable for
 * parent-container bindings.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.kiosk.KioskModeDataSource;
import com.adyen.ipp.core.android.system.SystemSizeManager;
import com.adyen.ipp.core.di.Container;
import com.adyen.ipp.core.di.ContainerKt;
import com.adyen.ipp.core.di.Provider;
import com.adyen.ipp.core.di.ProviderScope;
import com.adyen.ipp.core.logging.api.Logger;

import kotlin.jvm.internal.Reflection;

public final class KioskModeStateProvider<T> implements Provider {

    public final KioskSupportContainer scope;

    public KioskModeStateProvider(KioskSupportContainer containerScope) {
        this.scope = containerScope;
    }

    @Override
    public final Object provide() {
        // KioskSupportContainer is used directly as the Container to search; the same container
        // and direction serve all three lookups.
        Container container = this.scope;
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        Object o = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(SystemSizeManager.class),
                "", downwards);
        // Lookups are checked one at a time, so if several are missing only the first,
        // SystemSizeManager, is reported.
        if (o == null) {
            String s = DiMessages.withClassName(SystemSizeManager.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(s);
        }
        // Each cast follows its null check; a value bound under this class with an incompatible
        // type would throw ClassCastException here.
        SystemSizeManager manager = (SystemSizeManager) o;
        Object o1 = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(KioskModeDataSource.class), "", downwards);
        if (o1 == null) {
            String s = DiMessages.withClassName(KioskModeDataSource.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(s);
        }
        KioskModeDataSource source = (KioskModeDataSource) o1;
        Object o2 = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(Logger.class), "",
                downwards);
        if (o2 == null) {
            String s = DiMessages.withClassName(Logger.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(s);
        }
        Logger logger = (Logger) o2;
        return new KioskModeManager2(manager, source, logger);
    }
}
