/*
 * Holds an event and a state; data-class equality, hashing and toString use both.
 */
package com.adyen.ipp.core.engine

import valneren.Loader

data class InvalidEventError(
    val event: StateMachineEvent,
    val state: State<*>
) {

    companion object {
        init {
            System.loadLibrary("ipp_c")
            Loader.l(2028123377)
        }
    }
}
