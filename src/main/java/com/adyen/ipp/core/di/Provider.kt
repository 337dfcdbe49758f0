package com.adyen.ipp.core.di

/**
 * Builds one dependency of a [Container].
 */
fun interface Provider<T> {
    fun provide(): T?
}
