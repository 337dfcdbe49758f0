/*
 * Native provide returns a T for an instance holding a CardReaderInternalContainer; Loader.l runs
 * at class initialization.
 */
package com.adyen.ipp.cardreader.di

import com.adyen.ipp.core.di.Provider
import valneren.Loader

internal class SpecialProvider9<T : Any>(private val container: CardReaderInternalContainer) :
    Provider<T> {
    companion object {
        init {
            Loader.l(1069804703)
        }
    }

    override external fun provide(): T
}
