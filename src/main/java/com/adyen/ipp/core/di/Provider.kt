package com.adyen.ipp.core.di

/**
 * Builds (or hands out) one dependency; [Container.putProvider] binds it to a type and a name.
 */
fun interface Provider<T> {
    fun provide(): T
}

/**
 * Calls the wrapped provider once, on the first [provide], and returns that instance afterwards.
 */
class SingletonProvider<T>(private val provider: Provider<T>) : Provider<T> {
    private val instance by lazy { provider.provide() }

    override fun provide(): T = instance
}
