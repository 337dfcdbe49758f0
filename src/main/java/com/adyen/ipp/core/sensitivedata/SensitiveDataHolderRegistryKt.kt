/*
 * Declares two natively implemented extensions. One clears the registry's holders and returns a
 * list of Throwables; the other registers a provider as a holder. JvmName keeps the facade class
 * named SensitiveDataHolderRegistryKt.
 */
@file:JvmName("SensitiveDataHolderRegistryKt")

package com.adyen.ipp.core.sensitivedata

import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.di.Provider
import valneren.Loader

// Loads and binds the native implementations of the functions below
private val nativeBindings: Unit = run {
    // Runs during initialization of the file's class, which the JVM performs before the first
    // static call into it. This means the library is loaded before any native function here is
    // first invoked.
    System.loadLibrary("ipp_c")
    Loader.l(945585487)
}

internal suspend external fun SensitiveDataHolderRegistry.clearSensitiveDataHolders(
    dispatcherProvider: CoroutineDispatcherProvider
): List<Throwable>

internal external fun <T : SensitiveDataHolder> Provider<T>.registerAsSensitiveDataHolder()
