/*
 * Keeps registered provider lambdas in a mutable set, so registering the same lambda instance
 * twice stores it only once.
 */
package com.adyen.ipp.core.sensitivedata

internal class DefaultSensitiveDataHolderRegistry : SensitiveDataHolderRegistry {
    override val sensitiveDataHolderProviders: MutableSet<() -> SensitiveDataHolder> = mutableSetOf()

    override fun registerSensitiveDataHolderProvider(sensitiveDataHolderProvider: () -> SensitiveDataHolder) {
        sensitiveDataHolderProviders.add(sensitiveDataHolderProvider)
    }
}
