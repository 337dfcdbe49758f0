@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import com.adyen.ipp.core.android.app.AppForegroundHandler
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.startup.StartupAgent
import com.adyen.ipp.maa.api.ThreatMonitor
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

/*
 * The types the monitoring and attestation classes are built on. Their work runs in the native
 * core; only what the Kotlin and Java side calls is declared.
 */

/** What a session flow emits and a [TypedAction] carries. */
interface ActionType

/** The attestation backend the [AttestationManager] calls (native). */
interface AttestationApi

/** Where the [AttestationManager] keeps the attestation token (native). */
interface AttestationTokenStore

/** Gives out the attestation; implemented by [AttestationManager]. */
interface AttestationProvider

/** A request the [AttestationManager] sends for an attestation. */
interface AttestationRequest

/** The result an attestation call resumes with ([AttestationCoordinatorContinuation]). */
interface AttestationResult

/** Runs the attestation; owner of [AttestationCoordinatorContinuation] (native). */
interface AttestationCoordinator

/** Owner of the cleanup continuations (native). */
interface CleanupTask

/** A state held under a mutex; owner of the locked-state continuations (native). */
interface LockedState

/** Owner of [ResultProcessorContinuation] (native). */
interface ResultProcessor

/** Runs scans with a callback; owner of the scan executor continuations (native). */
interface ScanExecutor

/** Makes the values the generator-backed providers give out. */
interface ProviderGenerator

/** Where the registry-backed providers resolve their values. */
interface ProviderRegistry

/** The serialized monitoring configuration ([ConfigCompanion]). */
interface ConfigData {
    companion object {
        /** Its serializer, made on first use: polymorphic, as for any interface. */
        @JvmField
        val serializerLazy: Lazy<KSerializer<ConfigData>> = lazy { PolymorphicSerializer(ConfigData::class) }
    }
}

/** A serialized scan report ([ReportFactory]). */
interface ScanReport

/** Serialized threat data ([ThreatCompanionSerializer]). */
interface ThreatData

/** The serialized threat configuration ([ThreatConfigCompanion]). */
interface ThreatConfig

/** Serialized threat details ([ThreatDetailsCompanion]). */
interface ThreatDetails

/** A serialized threat report ([ThreatReportCompanion]). */
interface ThreatReport

/** The serialized threat settings ([ThreatSettingsCompanion]). */
interface ThreatSettings

/** The configuration a [ScanResult2] was made with. */
interface ScanConfig

/** The mode a [ScanResult2] was made in. */
interface ScanMode

/** A scan state that reports its result; implemented by [StatusEvent]. */
interface ScanSettings2 {
    fun a(): ScanResult2
}

/** A scan request's callback; implemented by [ScanRequest]. */
interface ScanCallback2

/** The callback a [SpeedReport] reports to. */
interface ScanCallback

/** One item a [SpeedReport] runs. */
interface ScanItem

/** An update a [SpeedReport] passes to its callback. */
interface ScanUpdate

/** The settings a scan runs with. */
interface ScanSettings

/** The context a scan component checks and the speed report lambdas run for. */
interface ScanContext

/** A scan component a [SpeedReport] runs; implemented by [ScanProbe]. */
interface ScanComponent {
    val name: String

    fun a(context: ScanContext): Boolean?

    fun a(settings: ScanSettings, continuation: ContinuationImpl): Any?
}

/** A scan result the [LocalThreatStore] keeps. */
interface ScanResult

/** The session a [SessionRepository] call holds while suspended. */
interface SessionData

/** A request the [SessionStore] runs for a session. */
interface SessionRequest

/** An update the [SessionStore] applies to a session. */
interface SessionUpdate

/** The device state the threat collector maps the library's status to ([ActiveState], [IdleState]). */
abstract class ScanState

/** A threat state ([ThreatStateA] … [ThreatStateE]). */
interface ThreatState

/** The threat status [ThreatStateD] is. */
abstract class ThreatStatus

/** What a threat flow emits. */
interface ThreatEvent

/** The stored threats; implemented by [ThreatRepository]. */
interface ThreatDataSource

/** Monitors the threats the collector finds; its threat sets run through [ThreatMonitorLambda] (native). */
class ThreatMonitorImpl(
    @JvmField val scope: CoroutineScope,
    @JvmField val threatSource: ThreatSource,
    @JvmField val threatDataSource: ThreatDataSource,
    @JvmField val logger: Logger,
) : ThreatMonitor

/** Starts the monitoring and attestation with the SDK (native). */
class MonitoringStartupAgent(
    @JvmField val threatMonitor: ThreatMonitor,
    @JvmField val attestationProvider: AttestationProvider,
    @JvmField val foregroundHandler: AppForegroundHandler,
    @JvmField val logger: Logger,
) : StartupAgent

/** The SDK-wide bindings the monitoring and attestation container is built on. */
object SdkContainer : Container()
