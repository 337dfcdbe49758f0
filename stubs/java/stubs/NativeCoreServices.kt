// Stand-in for the objects the SDK's native core (its networking part ipp_n, the payment core and the
// card reader's PIN cryptography) hands the card-reader container; no file of the SDK implements
// them and this machine has neither that core nor the payment backend. Each is the plainest working
// object: the HTTP client is Ktor's CIO engine; the backend calls answer that there is no
// backend here; certificates and trace data are kept for the process; signatures are verified with
// java.security. The SDK's keys are hidden values and stay unset (none is known here).
package stubs

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.ConfigurationResourcesResponse
import com.adyen.ipp.api.internal.configuration.ConfigurationResponse
import com.adyen.ipp.api.internal.configuration.ConfigurationSnapshot
import com.adyen.ipp.api.internal.configuration.SdkExpiryResponse
import com.adyen.ipp.api.internal.configuration.SeedResponse
import com.adyen.ipp.api.internal.configuration.data.api.SoftPosConfigApi
import com.adyen.ipp.api.internal.keymanagement.model.CombinedKeyLoadingResponse
import com.adyen.ipp.api.internal.keymanagement.model.KeyLoadingRequest
import com.adyen.ipp.api.internal.payment.TransactionStateHandler
import com.adyen.ipp.api.internal.payment.data.api.model.enablement.EnablementTokenRequestData
import com.adyen.ipp.api.internal.payment.data.api.model.enablement.EnablementTokenResponse
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.logs.LinesApiRequest
import com.adyen.ipp.cardreader.crypto.NYCPinCryptoHelper
import com.adyen.ipp.cardreader.scrp.CardReaderErrorCode
import com.adyen.ipp.cardreader.scrp.SdkResult
import com.adyen.ipp.cardreader.scrp.mutualauth.CerticateInfoForDeviceAndKey
import com.adyen.ipp.cardreader.scrp.mutualauth.DigestAlgorithm
import com.adyen.ipp.cardreader.scrp.mutualauth.EcDsaAlgorithm
import com.adyen.ipp.cardreader.scrp.mutualauth.MutualAuthCertInfo
import com.adyen.ipp.cardreader.scrp.mutualauth.MutualAuthCertificateStatus
import com.adyen.ipp.common.ConfigurationRepository
import com.adyen.ipp.networking.ConfigDao
import com.adyen.ipp.networking.api.ModeOfOperationRepository
import com.adyen.ipp.networking.api.authentication.local.SdkInfo
import com.adyen.ipp.networking.api.authentication.local.SdkInfoProvider
import com.adyen.ipp.networking.api.authentication.scrp.MutualAuthCertificateInfoRepository
import com.adyen.ipp.networking.api.model.ApiError
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.statement.HttpResponse
import java.security.PublicKey
import java.security.Signature
import java.time.LocalDateTime
import java.util.concurrent.ConcurrentHashMap

/** The native networking's HTTP client: Ktor's CIO engine. */
internal fun nativeHttpClient(): HttpClient = HttpClient(CIO)

/** The trace parent and PSP reference of the running transaction (one for the process), kept until the next one starts. */
internal object TraceParentPspReferenceHolder : TraceParentPspReferenceRepositoryHelper {
    @Volatile var traceParent: String? = null
    @Volatile var pspReference: String? = null

    override fun reset() {
        traceParent = null
        pspReference = null
    }
}

/** The SoftPOS configuration backend, which is not on this machine: every call answers so. */
internal class NoBackendSoftPosConfigApi : SoftPosConfigApi {
    private fun <T> noBackend(call: String): Result<T, ApiError> = Err(ApiError.HttpError("$call: no SoftPOS configuration backend on this host"))

    override suspend fun configuration(): Result<ConfigurationResponse, ApiError> = noBackend("configuration")

    override suspend fun configurationResources(): Result<ConfigurationResourcesResponse, ApiError> = noBackend("configurationResources")

    override suspend fun loadCombinedKey(keyLoadingRequest: KeyLoadingRequest): Result<CombinedKeyLoadingResponse, ApiError> = noBackend("loadCombinedKey")

    override suspend fun enable(enablementTokenRequestData: EnablementTokenRequestData): Result<EnablementTokenResponse, ApiError> = noBackend("enable")

    override suspend fun transactionLogs(linesApiRequest: LinesApiRequest, traceId: String?): Result<HttpResponse, ApiError> = noBackend("transactionLogs")

    override suspend fun sdkExpiry(): Result<SdkExpiryResponse, ApiError> = noBackend("sdkExpiry")

    override suspend fun seed(): Result<SeedResponse, ApiError> = noBackend("seed")
}

/** The configuration snapshots; none has come from the backend on this machine, so none is held. */
internal class NoSnapshotConfigurationRepository : ConfigurationRepository {
    override suspend fun fetchSnapshot(source: ConfigurationRepository.Source): Result<ConfigurationSnapshot, ConfigurationError> =
        Err(ConfigurationError.ConfigurationNotFoundError)

    override suspend fun clearConfiguration() = Unit
}

/** The readers' mutual-authentication certificates, kept for the process by reader and SDK key. */
internal class InMemoryMutualAuthCertificateInfoRepository : MutualAuthCertificateInfoRepository {
    private val certificates = ConcurrentHashMap<Pair<String, String>, CerticateInfoForDeviceAndKey>()

    override suspend fun isExpired(deviceId: String, key: String): Boolean =
        when (val status = getCertificateStatus(deviceId, key)) {
            is MutualAuthCertificateStatus.Active -> status.notAfterDate.isBefore(LocalDateTime.now())
            MutualAuthCertificateStatus.None -> true
        }

    override suspend fun getCertificateStatus(deviceId: String, key: String): MutualAuthCertificateStatus =
        getCertificateInfo(deviceId, key)?.status ?: MutualAuthCertificateStatus.None

    override suspend fun getCertificateInfo(deviceId: String, key: String): CerticateInfoForDeviceAndKey? = certificates[deviceId to key]

    override suspend fun getCertificateInfoForAllDevicesAndKeys(): List<CerticateInfoForDeviceAndKey> = certificates.values.toList()

    override suspend fun saveCertInfo(certInfo: MutualAuthCertInfo, key: String): SdkResult<MutualAuthCertInfo, CardReaderErrorCode> {
        val info = certInfo.certInfoForKeys[key]
            ?: return SdkResult.Failure(CardReaderErrorCode.CERTIFICATE_ERROR, "no certificate for key $key")
        certificates[certInfo.deviceId to key] = info
        val held = certificates.filterKeys { it.first == certInfo.deviceId }.mapKeys { it.key.second }
        return SdkResult.Success(MutualAuthCertInfo(certInfo.deviceId, held))
    }
}

/** What the SDK knows of its installation: its keys are hidden values, so none is listed. */
internal class NoKeysSdkInfoProvider : SdkInfoProvider {
    override fun getSdkInfo(): SdkInfo = SdkInfo(allKeys = emptyList(), productionKeys = emptyList(), isProduction = false)
}

/** The backend mode the native core reads from its configuration: none is held, so the current API, without signing. */
internal class CurrentApiModeOfOperationRepository : ModeOfOperationRepository {
    override fun shouldUseLegacyApi(): Boolean = false

    override fun shouldSupportSignApi(): Boolean = false
}

/** The reader's PIN cryptography: a sign response is verified with java.security. */
internal class JcaPinCryptoHelper : NYCPinCryptoHelper {
    override fun verifySignResponse(
        digest: DigestAlgorithm,
        signMethod: EcDsaAlgorithm,
        verifyCertificate: String,
        encodedVerifyCertificate: PublicKey,
        dataToBeVerified: ByteArray,
        signature: ByteArray,
    ): SdkResult<Boolean, CardReaderErrorCode> = runCatching {
        Signature.getInstance("${digest.name}withECDSA").run {
            initVerify(encodedVerifyCertificate)
            update(dataToBeVerified)
            verify(signature)
        }
    }.fold({ SdkResult.Success(it) }, { SdkResult.Failure(CardReaderErrorCode.CERTIFICATE_ERROR, it) })
}

/** The running transaction's state, which the native payment core's transaction orchestrator holds. */
internal object NativeTransactionStateHandler : TransactionStateHandler

/** The stored configuration keys; the native networking core reads and writes them. */
internal object NativeConfigDao : ConfigDao
