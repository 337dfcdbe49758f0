package com.adyen.ipp.core.di

/**
 * Builds its dependency once, on first use, and hands out that instance afterwards.
 */
class SingletonProvider<T>(private val provider: Provider<T>) : Provider<T> {
    private val instance by lazy { provider.provide() }

    override fun provide(): T? = instance
}
