/*
 * Each provider answers a diagnosis with one attribute and a flag saying whether the backend was
 * asked, and the registry holds them by name. The terminal id and the unconfirmed count are read
 * locally on each call, while the SDK expiry is fetched only when the diagnosis parameters ask for
 * the backend.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.SdkVersionDetails
import com.adyen.ipp.api.internal.configuration.data.api.SoftPosConfigApi
import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider
import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider.DiagnosisAttribute
import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider.DiagnosisAttributeError
import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider.DiagnosisParams
import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProviderRegistry
import com.adyen.ipp.api.internal.diagnosis.DiagnosisOnlineTransactionCountProvider
import com.adyen.ipp.api.internal.diagnosis.DiagnosisSafTransactionCountProvider
import com.adyen.ipp.networking.api.authentication.domain.InstallationIdRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError
import kotlinx.serialization.json.Json

/** The diagnosis attribute providers, by attribute name, in the order they were added. */
internal class ProviderRegistry : DiagnosisAttributeProviderRegistry {
    /**
     * Insertion order is kept, so iterating the providers follows the order they were put in.
     */
    override val providers: MutableMap<String, DiagnosisAttributeProvider> = LinkedHashMap()
}

/** The terminal id: the installation's id. */
internal class TerminalIdProvider(
    private val installationIdRepository: InstallationIdRepository,
) : DiagnosisAttributeProvider {
    override val name: String get() = "DiagnosisTerminalIdProvider"

    /**
     * With no installation id the attribute is an Err rather than an empty value.
     */
    override suspend fun provideAttribute(params: DiagnosisParams): Result<DiagnosisAttribute, DiagnosisAttributeError> =
        installationIdRepository.getInstallationId()
            ?.let { Ok(DiagnosisAttribute(it, online = false)) }
            ?: Err(DiagnosisAttributeError("No installation id"))
}

/**
 * The SDK version's expiry, as the backend gives it (JSON of its version details), when the
 * diagnosis asks for the backend; none otherwise.
 */
internal class SdkExpiryProvider(
    private val configApi: SoftPosConfigApi,
    private val json: Json,
) : DiagnosisAttributeProvider {
    override val name: String get() = "DiagnosisSdkExpiryProvider"

    override suspend fun provideAttribute(params: DiagnosisParams): Result<DiagnosisAttribute, DiagnosisAttributeError> {
        // Without the host flag this is Ok with a null value, not an error, and no request is
        // made.
        if (!params.hostDiagnosisFlag) return Ok(DiagnosisAttribute(null, online = false))
        // API failures become an Err with the API error's description; a response with an empty
        // version list is an Err as well, and of several details only the first is encoded.
        return configApi.sdkExpiry()
            .mapError { DiagnosisAttributeError(it.description) }
            .andThen { response ->
                response.sdkVersionDetails.firstOrNull()
                    ?.let { Ok(DiagnosisAttribute(json.encodeToString(SdkVersionDetails.serializer(), it), online = true)) }
                    ?: Err(DiagnosisAttributeError("No SDK version details"))
            }
    }
}

/** The transactions not yet confirmed by the backend: those done online and those stored for forwarding. */
internal class UnconfirmedBatchCountProvider(
    private val onlineTransactionCountProvider: DiagnosisOnlineTransactionCountProvider,
    private val safTransactionCountProvider: DiagnosisSafTransactionCountProvider?,
) : DiagnosisAttributeProvider {
    override val name: String get() = "DiagnosisUnconfirmedBatchCountProvider"

    override suspend fun provideAttribute(params: DiagnosisParams): Result<DiagnosisAttribute, DiagnosisAttributeError> {
        // For example, 3 online and 2 stored transactions give "5"; without a store-and-forward
        // provider, 3 online give "3".
        val count = onlineTransactionCountProvider.count() + (safTransactionCountProvider?.count() ?: 0)
        // No Err is built here; the count is marked as not coming from the backend.
        return Ok(DiagnosisAttribute(count.toString(), online = false))
    }
}

/** The online transactions not yet confirmed, as the online transaction store counts them. */
internal class OnlineTransactionCountProvider(
    private val onlineTransactionStore: OnlineTransactionStore,
) : DiagnosisOnlineTransactionCountProvider {
    /**
     * The count is whatever the online store reports, with no caching here.
     */
    override suspend fun count(): Int = onlineTransactionStore.count()
}
