/*
 * Serves attestation through AttestationProvider using a token store, an API, a JSON codec and a
 * logger, and keeps a state flow together with a read-only view of it. Construction runs a
 * two-step setup through the companion's external pair. The a and b overloads each take the
 * caller's continuation explicitly and return Any?, in the shape of a suspend call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.maa.api.model.AttestationTokenWrapper
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

/** Provides [AttestationProvider] behavior for this MAA component. */
class AttestationManager(
    store: AttestationTokenStore,
    service: AttestationApi,
    json: Json,
    logger: Logger,
) : AttestationProvider {
    lateinit var store: AttestationTokenStore
    lateinit var service: AttestationApi
    lateinit var json: Json
    lateinit var logger: Logger

    /** Read-only view of [mutableState]. */
    lateinit var state: StateFlow<*>
    lateinit var mutableState: MutableStateFlow<*>

    /**
     * No line here keeps the constructor arguments. They go to the first companion call, and the
     * array it returns is then given, with this, to the second. Reading a lateinit field before it
     * is set throws UninitializedPropertyAccessException.
     */
    init {
        val state = `$ipp_maa$B1fa0903c`(store, service, json, logger)
        `$ipp_maa$E1fa0903c`(this, state)
    }

    external fun a(token: AttestationTokenWrapper, continuation: ContinuationImpl): Any?

    external fun a(request: AttestationRequest, continuation: ContinuationImpl): Any?

    external fun a(value: String, continuation: ContinuationImpl): Any?

    external fun a(continuation: ContinuationImpl): Any?

    external fun b(continuation: ContinuationImpl): Any?

    companion object {
        // Runs once, when the JVM initializes AttestationManager, so it has run before any
        // instance method can be called.
        init {
            Loader.l(-1901142291)
        }

        @JvmStatic
        private external fun `$ipp_maa$B1fa0903c`(
            store: AttestationTokenStore,
            service: AttestationApi,
            json: Json,
            logger: Logger,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_maa$E1fa0903c`(target: Any?, state: Any?)
    }
}
