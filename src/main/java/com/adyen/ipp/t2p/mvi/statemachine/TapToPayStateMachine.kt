/*
 * Declares native top-level functions in this file's class; calling any of them first initializes
 * that class, whose property initializer loads ipp_pttp and then calls Loader.l.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.machine.DefaultAdyenStateMachine
import valneren.Loader
import ru.nsk.kstatemachine.statemachine.CreationArgumentsBuilder

// Loads the native library when the file class is initialized.
private val nativesLoaded: Any = loadNatives()

private fun loadNatives() {
    System.loadLibrary("ipp_pttp")
    Loader.l(-1538359289)
}

/**
 * The declared function type selects the overload that takes a CreationArgumentsBuilder.
 */
private fun configureStatesRef(): (CreationArgumentsBuilder) -> Unit = ::a

internal external fun a(
    dispatcherProvider: CoroutineDispatcherProvider,
    container: Container,
    logger: Logger
): DefaultAdyenStateMachine<*, *>

external fun a(builder: CreationArgumentsBuilder)
