/*
 * Native provide returns a T for an instance holding a CardReaderInternalContainer; Loader.l runs
 * first, at class initialization.
 */
package com.adyen.ipp.cardreader.di

import com.adyen.ipp.core.di.Provider
import valneren.Loader

internal class SpecialSingletonProviderDefault14<T : Any>(private val container: CardReaderInternalContainer) :
    Provider<T> {
    companion object {
        init {
            Loader.l(-177395307)
        }
    }

    override external fun provide(): T
}
