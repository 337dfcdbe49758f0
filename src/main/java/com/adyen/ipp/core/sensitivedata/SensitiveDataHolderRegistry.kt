package com.adyen.ipp.core.sensitivedata

/**
 * Keeps the providers of the objects that hold sensitive data, so they can all be cleared together.
 */
interface SensitiveDataHolderRegistry {
    val sensitiveDataHolderProviders: MutableSet<() -> SensitiveDataHolder>

    fun registerSensitiveDataHolderProvider(sensitiveDataHolderProvider: () -> SensitiveDataHolder)
}

/**
 * An object that holds sensitive data.
 */
interface SensitiveDataHolder
