/*
 * Provider whose native provide() may return null; the container it holds is a plain field with no
 * getter.
 */
package com.adyen.ipp.cardreader.di

import com.adyen.ipp.core.di.Provider
import valneren.Loader

class CardReaderStateMachineProvider3<T>(@JvmField val container: CardReaderStateMachineContainer) : Provider<T?> {
    override external fun provide(): T?

    companion object {
        init {
            Loader.l(-719827733)
        }
    }
}
