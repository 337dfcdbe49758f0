/*
 * Serves threat data as a ThreatDataSource from a LocalDataSource, with a logger and a
 * TimestampSource. Setup goes through the companion's external pair. The a and b methods are
 * suspend-shaped reads on the caller's continuation, and the companion's a returns a Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Provides [ThreatDataSource] behavior for this MAA component. */
class ThreatRepository(
    source: LocalDataSource,
    logger: Logger,
) : ThreatDataSource {
    lateinit var source: LocalDataSource
    lateinit var logger: Logger
    /**
     * The supplier below builds a source that calls the companion's a on every request, so each
     * read gets a new Long rather than a value captured once.
     */
    lateinit var timestampSource: TimestampSource

    init {
        val state = `$ipp_maa$Be6077012`(source, logger)
        `$ipp_maa$Ee6077012`(this, state)
    }

    external fun a(continuation: ContinuationImpl): Any?

    external fun b(continuation: ContinuationImpl): Any?

    companion object {
        init {
            Loader.l(1147448415)
        }

        @JvmStatic
        private external fun `$ipp_maa$Be6077012`(source: LocalDataSource, logger: Logger): Array<Any?>

        /** Supplies [a] as a [TimestampSource]. */
        @JvmStatic
        private fun `$ipp_maa$Cfa2e7388`(): TimestampSource = TimestampSource { a() }

        @JvmStatic
        private external fun `$ipp_maa$Ee6077012`(target: Any?, state: Any?)

        @JvmStatic
        external fun a(): Long
    }
}
