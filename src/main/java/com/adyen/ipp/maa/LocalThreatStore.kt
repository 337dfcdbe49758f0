/*
 * Reads and writes threat data through a LocalDataSource, with a JSON codec and a logger. Setup
 * passes the constructor arguments through the companion's external pair. The two a overloads, one
 * of which takes a ScanResult, run as suspend-shaped calls on the caller's continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.serialization.json.Json

/** Data store for threat data kept in [LocalDataSource]. */
class LocalThreatStore(
    logger: Logger,
    source: LocalDataSource,
    json: Json,
) {
    lateinit var json: Json
    lateinit var logger: Logger
    lateinit var source: LocalDataSource

    /**
     * Reading json, logger or source before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    init {
        val state = `$ipp_maa$B6e9fcf3e`(logger, source, json)
        `$ipp_maa$E6e9fcf3e`(this, state)
    }

    external fun a(data: ScanResult, continuation: ContinuationImpl): Any?

    external fun a(continuation: ContinuationImpl): Any?

    companion object {
        init {
            Loader.l(1169772578)
        }

        @JvmStatic
        private external fun `$ipp_maa$B6e9fcf3e`(logger: Logger, source: LocalDataSource, json: Json): Array<Any?>

        @JvmStatic
        private external fun `$ipp_maa$E6e9fcf3e`(target: Any?, state: Any?)
    }
}
