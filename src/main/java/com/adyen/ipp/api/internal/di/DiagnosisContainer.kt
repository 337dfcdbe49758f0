/*
 * Registers the providers that assemble diagnosis request handling: a use case built on an
 * attribute registry, the registry itself, an attestation status repository and an online
 * transaction count provider. The registry maps the keys terminalId, attestationStatus, sdkExpiry
 * and unconfirmedBatchCount to attribute providers, and its provider requests the attestation
 * repository and the online count provider, which are also registered in this container. Each
 * required dependency is resolved with provideDependency searching downwards, and a missing one
 * fails with IllegalStateException inside provide. The registry and online count providers are
 * wrapped in SingletonProvider, while the use case and repository providers are not.
 */
package com.adyen.ipp.api.internal.di

import com.adyen.ipp.api.internal.configuration.data.api.SoftPosConfigApi
import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProviderRegistry
import com.adyen.ipp.api.internal.diagnosis.DiagnosisOnlineTransactionCountProvider
import com.adyen.ipp.api.internal.diagnosis.DiagnosisRequestUseCase
import com.adyen.ipp.api.internal.diagnosis.DiagnosisSafTransactionCountProvider
import com.adyen.ipp.api.internal.payment.error.ErrorResponseGenerator
import com.adyen.ipp.common.AttestationChecker
import com.adyen.ipp.common.AttestationStatusAttributeProvider
import com.adyen.ipp.common.AttestationStatusRepository
import com.adyen.ipp.common.ContainerScope
import com.adyen.ipp.common.DataSourceScope
import com.adyen.ipp.common.DefaultDiagnosisRequestUseCase
import com.adyen.ipp.common.OnlineTransactionCountProvider
import com.adyen.ipp.common.OnlineTransactionStore
import com.adyen.ipp.common.ProviderRegistry
import com.adyen.ipp.common.SdkExpiryProvider
import com.adyen.ipp.common.TerminalIdProvider
import com.adyen.ipp.common.UnconfirmedBatchCountProvider
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.Provider
import com.adyen.ipp.core.di.SingletonProvider
import com.adyen.ipp.core.di.provideDependency
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.maa.api.AttestationStateHandler
import com.adyen.ipp.maa.api.di.MonitoringAndAttestationContainer
import com.adyen.ipp.networking.api.ConnectivityStateHandler
import com.adyen.ipp.networking.api.authentication.domain.InstallationIdRepository
import kotlinx.serialization.json.Json

/**
 * None of Logger, Json, AttestationStateHandler, ConnectivityStateHandler,
 * InstallationIdRepository, SoftPosConfigApi or OnlineTransactionStore is registered in this
 * object, so the lookups below rely on other containers to supply them.
 */
public object DiagnosisContainer : Container(
    setOf(MonitoringAndAttestationContainer, DataSourceScope, ContainerScope),
) {
    /**
     * Kotlin runs this block once, when the object is first accessed, so all four registrations
     * exist before any lookup through this container can reach them.
     */
    init {
        // Registered without SingletonProvider, unlike the registry it depends on; the use case
        // receives the registry plus an error response generator, a logger and Json.
        putProvider(DiagnosisRequestUseCase::class, "", object : Provider<DiagnosisRequestUseCase> {
            override fun provide(): DiagnosisRequestUseCase {
                // Inside the anonymous Provider a plain this would mean the provider object, so
                // the qualified label is needed to pass the container to provideDependency.
                val container = this@DiagnosisContainer
                // Every required lookup here searches this container and its children; only the
                // optional SAF count further down searches upward.
                val downwards = Container.Direction.Downwards
                // This container registers a DiagnosisAttributeProviderRegistry further down in
                // this block, which this lookup can resolve to.
                val registry = provideDependency(container, DiagnosisAttributeProviderRegistry::class, "", downwards)
                    ?: throw IllegalStateException("No provider found for `${DiagnosisAttributeProviderRegistry::class}` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.")
                val errorResponseGenerator = provideDependency(container, ErrorResponseGenerator::class, "", downwards)
                    ?: throw IllegalStateException("No provider found for `${ErrorResponseGenerator::class}` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.")
                val logger = provideDependency(container, Logger::class, "", downwards)
                    ?: throw IllegalStateException("No provider found for `${Logger::class}` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.")
                val json = provideDependency(container, Json::class, "", downwards)
                    ?: throw IllegalStateException("No provider found for `${Json::class}` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.")
                // Each as cast is checked at run time and throws ClassCastException if a lookup
                // returned an object of another type; null was already rejected by the elvis
                // throws above.
                return DefaultDiagnosisRequestUseCase(
                    registry as DiagnosisAttributeProviderRegistry,
                    errorResponseGenerator as ErrorResponseGenerator,
                    logger as Logger,
                    json as Json,
                )
            }
        })

        // Binds the repository type to AttestationChecker, which combines attestation state,
        // connectivity state and a logger; the registry's attestationStatus entry requests a
        // repository from this container.
        putProvider(AttestationStatusRepository::class, "", object : Provider<AttestationStatusRepository> {
            override fun provide(): AttestationStatusRepository {
                val container = this@DiagnosisContainer
                val downwards = Container.Direction.Downwards
                // Both handlers come from outside this container, so a missing one surfaces when
                // the repository is requested, not when it is registered.
                val attestationStateHandler = provideDependency(container, AttestationStateHandler::class, "", downwards)
                    ?: throw IllegalStateException("No provider found for `${AttestationStateHandler::class}` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.")
                val connectivityStateHandler = provideDependency(container, ConnectivityStateHandler::class, "", downwards)
                    ?: throw IllegalStateException("No provider found for `${ConnectivityStateHandler::class}` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.")
                val logger = provideDependency(container, Logger::class, "", downwards)
                    ?: throw IllegalStateException("No provider found for `${Logger::class}` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.")
                return AttestationChecker(
                    attestationStateHandler as AttestationStateHandler,
                    connectivityStateHandler as ConnectivityStateHandler,
                    logger as Logger,
                )
            }
        })

        // Builds a ProviderRegistry and fills its providers entries inside apply, so the returned
        // object already holds all four attribute providers; if any required lookup throws, no
        // registry is returned at all.
        putProvider(DiagnosisAttributeProviderRegistry::class, "", SingletonProvider(object : Provider<DiagnosisAttributeProviderRegistry> {
            override fun provide(): DiagnosisAttributeProviderRegistry {
                val container = this@DiagnosisContainer
                return ProviderRegistry().apply {
                    val downwards = Container.Direction.Downwards
                    val installationIdRepository = provideDependency(container, InstallationIdRepository::class, "", downwards)
                        ?: throw IllegalStateException("No provider found for `${InstallationIdRepository::class}` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.")
                    // This lookup runs first, so a missing installation id repository stops the
                    // build before any other entry is added.
                    providers["terminalId"] = TerminalIdProvider(
                        installationIdRepository as InstallationIdRepository,
                    )
                    // Can resolve to the AttestationChecker registration above, in which case this
                    // entry also depends on AttestationStateHandler and ConnectivityStateHandler
                    // being resolvable.
                    val attestationStatusRepository = provideDependency(container, AttestationStatusRepository::class, "", downwards)
                        ?: throw IllegalStateException("No provider found for `${AttestationStatusRepository::class}` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.")
                    // Json is fetched separately here and again for sdkExpiry; whether both
                    // entries get the same instance depends on how Json is provided.
                    val attestationJson = provideDependency(container, Json::class, "", downwards)
                        ?: throw IllegalStateException("No provider found for `${Json::class}` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.")
                    providers["attestationStatus"] = AttestationStatusAttributeProvider(
                        attestationStatusRepository as AttestationStatusRepository,
                        attestationJson as Json,
                    )
                    // The sdkExpiry entry combines the config API with its own Json lookup.
                    val configApi = provideDependency(container, SoftPosConfigApi::class, "", downwards)
                        ?: throw IllegalStateException("No provider found for `${SoftPosConfigApi::class}` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.")
                    val sdkExpiryJson = provideDependency(container, Json::class, "", downwards)
                        ?: throw IllegalStateException("No provider found for `${Json::class}` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.")
                    providers["sdkExpiry"] = SdkExpiryProvider(
                        configApi as SoftPosConfigApi,
                        sdkExpiryJson as Json,
                    )
                    // The online count is required and throws when missing, whereas the SAF count
                    // below uses a nullable cast, so UnconfirmedBatchCountProvider receives null
                    // instead of failing when no SAF provider is found upwards.
                    val onlineCountProvider = provideDependency(container, DiagnosisOnlineTransactionCountProvider::class, "", downwards)
                        ?: throw IllegalStateException("No provider found for `${DiagnosisOnlineTransactionCountProvider::class}` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.")
                    // Optional: looked up in the parent containers and may be absent
                    val safCountProvider = provideDependency(
                        container,
                        DiagnosisSafTransactionCountProvider::class,
                        "",
                        Container.Direction.Upwards,
                    ) as DiagnosisSafTransactionCountProvider?
                    providers["unconfirmedBatchCount"] = UnconfirmedBatchCountProvider(
                        onlineCountProvider as DiagnosisOnlineTransactionCountProvider,
                        safCountProvider,
                    )
                }
            }
        }))

        // Wrapped in SingletonProvider like the registry; it adapts OnlineTransactionStore into
        // the online count that the unconfirmedBatchCount entry pairs with the optional SAF count.
        putProvider(DiagnosisOnlineTransactionCountProvider::class, "", SingletonProvider(object : Provider<DiagnosisOnlineTransactionCountProvider> {
            override fun provide(): DiagnosisOnlineTransactionCountProvider {
                val container = this@DiagnosisContainer
                // The direction is passed inline here, but it is still a downward search that
                // throws when no store is found.
                val onlineTransactionStore = provideDependency(container, OnlineTransactionStore::class, "", Container.Direction.Downwards)
                    ?: throw IllegalStateException("No provider found for `${OnlineTransactionStore::class}` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.")
                return OnlineTransactionCountProvider(
                    onlineTransactionStore as OnlineTransactionStore,
                )
            }
        }))
    }
}
