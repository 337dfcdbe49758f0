/*
 * Native invoke maps a state value to a result, with a Container held; Loader.l runs at class
 * initialization.
 */
package com.adyen.ipp.cardreader.di

import com.adyen.ipp.core.di.Container
import valneren.Loader

internal class SavedStateFactory85(
    private val container: Container
) : (Any?) -> Any? {
    companion object {
        init {
            Loader.l(-898217828)
        }
    }

    override external fun invoke(state: Any?): Any?
}
