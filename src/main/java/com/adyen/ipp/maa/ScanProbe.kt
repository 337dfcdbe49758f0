/*
 * Implements ScanComponent with an enabled switch, an active flag and a logger. Construction
 * passes both arguments to the companion's external pair. The ScanContext check returns a nullable
 * Boolean, and the run over ScanSettings takes the caller's continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import com.adyen.ipp.core.logging.api.Logger
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Scan component of the MAA scanner integration. */
class ScanProbe(
    enabled: Boolean,
    logger: Logger,
) : ScanComponent {
    /**
     * Both flags are initialized above the init block, so their false defaults are set first and
     * any value written during init is kept.
     */
    @JvmField var enabled: Boolean = false
    lateinit var logger: Logger
    @JvmField var active: Boolean = false

    init {
        val state = `$ipp_maa$B583a5687`(enabled, logger)
        `$ipp_maa$E583a5687`(this, state)
    }

    override val name: String
        external get

    external override fun a(context: ScanContext): Boolean?

    /** Runs this scan component for [settings]. */
    external override fun a(settings: ScanSettings, continuation: ContinuationImpl): Any?

    companion object {
        init {
            Loader.l(-1950737819)
        }

        @JvmStatic
        private external fun `$ipp_maa$B583a5687`(enabled: Boolean, logger: Logger): Array<Any?>

        @JvmStatic
        private external fun `$ipp_maa$E583a5687`(target: Any?, state: Any?)
    }
}
