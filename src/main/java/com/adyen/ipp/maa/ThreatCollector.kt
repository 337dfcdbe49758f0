@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import com.adyen.ipp.core.android.HostAppInfo
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.authentication.domain.InstallationIdRepository
import com.prinevia.api.v5.ZDefendTroubleshoot
import com.prinevia.api.v5.ZDeviceStatus
import com.prinevia.api.v5.ZDeviceStatusCallback
import valneren.Loader
import java.util.LinkedHashSet
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray

/** Observes Prinevia callbacks and provides the collected threats. */
class ThreatCollector(
    scope: CoroutineScope,
    repository: InstallationIdRepository,
    hostAppInfo: HostAppInfo,
    logger: Logger,
) : ThreatSource, ZDefendTroubleshoot.ZLogCallback, ZDefendTroubleshoot.TroubleshootDetailsCallback, ZDeviceStatusCallback {
    lateinit var hostAppInfo: HostAppInfo
    lateinit var scanState: ScanState
    /**
     * kotlinx Mutex is not reentrant: a coroutine that locks it again while holding it suspends
     * forever.
     */
    lateinit var mutex: Mutex
    lateinit var logger: Logger
    lateinit var deviceStatus: ZDeviceStatus

    /**
     * All lateinit fields stay unset until this block finishes. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    init {
        val state = `$ipp_maa$Ba1c6f3db`(scope, repository, hostAppInfo, logger)
        `$ipp_maa$Ea1c6f3db`(this, state)
    }

    /** Invoked when Prinevia emits a log entry. */
    external override fun onZLog(logLevel: String)

    /**
     * Receives the troubleshooting details as a JSON array from the Prinevia troubleshoot
     * callback.
     */
    external override fun onTroubleshootDetails(troubleshootDetails: JSONArray)

    /** Invoked when Prinevia reports the current device status. */
    external override fun onDeviceStatus(newDeviceStatus: ZDeviceStatus)

    /** Maps Prinevia status to [ScanState]. */
    external fun a(deviceStatus: ZDeviceStatus): ScanState

    /**
     * The continuation-passing form of a suspend call, so the caller's continuation is passed in
     * explicitly.
     */
    external fun a(threats: List<*>, continuation: ContinuationImpl): Any?

    external fun b(threats: List<*>): LinkedHashSet<*>

    companion object {
        init {
            // Runs once when the class is initialized, before any callback or external method.
            Loader.l(-170841488)
        }

        @JvmStatic
        private external fun `$ipp_maa$Ba1c6f3db`(
            scope: CoroutineScope,
            repository: InstallationIdRepository,
            hostAppInfo: HostAppInfo,
            logger: Logger,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_maa$Ea1c6f3db`(target: Any?, state: Any?)

        @JvmStatic
        external fun a(threats: List<*>): String
    }
}
