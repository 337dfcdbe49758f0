/*
 * Holds a list of items, a logger, and a MutableSharedFlow together with a SharedFlow.
 * Construction goes through the companion's external pair. The a overloads cover one item, one
 * component, a list with or without a flag, and two callback paths. All but one take the caller's
 * continuation and return Any?; the one taking a ScanUpdate delivers it to a callback without
 * suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import com.adyen.ipp.core.logging.api.Logger
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Runs scan components and publishes their results. */
class SpeedReport(
    items: List<*>,
    logger: Logger,
) {
    lateinit var items: List<*>
    lateinit var logger: Logger
    lateinit var mutableFlow: MutableSharedFlow<*>
    lateinit var flow: SharedFlow<*>

    /**
     * All four fields are lateinit, and no Kotlin line here sets them, so reading one before setup
     * has assigned it throws UninitializedPropertyAccessException.
     */
    init {
        val state = `$ipp_maa$B4228709c`(items, logger)
        `$ipp_maa$E4228709c`(this, state)
    }

    external fun a(item: ScanItem, settings: ScanSettings, continuation: ContinuationImpl): Any?

    external fun a(callback: ScanCallback, settings: ScanSettings, flag: Boolean, continuation: ContinuationImpl): Any?

    external fun a(component: ScanComponent, settings: ScanSettings, continuation: ContinuationImpl): Any?

    external fun a(components: List<*>, settings: ScanSettings, continuation: ContinuationImpl): Any?

    external fun a(components: List<*>, settings: ScanSettings, flag: Boolean, continuation: ContinuationImpl): Any?

    external fun a(callback: ScanCallback, update: ScanUpdate, flag: Boolean)

    external override fun toString(): String

    companion object {
        init {
            Loader.l(1690269534)
        }

        @JvmStatic
        private external fun `$ipp_maa$B4228709c`(items: List<*>, logger: Logger): Array<Any?>

        @JvmStatic
        private external fun `$ipp_maa$E4228709c`(target: Any?, state: Any?)
    }
}
