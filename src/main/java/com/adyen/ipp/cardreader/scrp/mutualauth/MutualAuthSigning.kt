package com.adyen.ipp.cardreader.scrp.mutualauth

import com.adyen.ipp.cardreader.crypto.data.CryptoSCRPKeySignResponse
import com.adyen.ipp.cardreader.scrp.CardReaderErrorCode
import com.adyen.ipp.cardreader.scrp.SdkResult
import java.time.LocalDateTime
import java.time.ZoneId

/** Whether the reader's Sign API may be used now. */
enum class SignAPIStatus { LOCKED, UNLOCKED }

/** What a sign request to the reader gave. */
sealed class SignStatus {
    /** The reader signed: its key, certificate and signed CSR. */
    data class Signed(val signResponse: CryptoSCRPKeySignResponse) : SignStatus()

    /** The reader is still busy; ask again. */
    object Retry : SignStatus()

    data class SignError(val error: Throwable) : SignStatus()
}

/** The digest a signature is computed over. */
enum class DigestAlgorithm { SHA256 }

/** ECDSA over the named key algorithm. */
data class EcDsaAlgorithm(val algorithm: String)

/** A key the response does not hold. */
class NoSuchKeyException(message: String? = null) : Exception(message)

/** The mutual-authentication certificates of a reader, by SDK key. */
internal data class MutualAuthCertInfo(
    val deviceId: String,
    val certInfoForKeys: Map<String, CerticateInfoForDeviceAndKey>,
)

/** Builds the certificate info to store from the reader's sign response. */
internal object MutualAuthCertInfoConverter {
    /** The signed key's certificate, valid until the SoftPOS end date. */
    fun createCertInfo(response: CryptoSCRPKeySignResponse, deviceId: String): MutualAuthCertInfo = with(response) {
        val endDate = LocalDateTime.parse(softPosEndDate, DATE_FORMATTER)
        MutualAuthCertInfo(
            deviceId = deviceId,
            certInfoForKeys = mapOf(
                caKeyId to CerticateInfoForDeviceAndKey(
                    key = caKeyId,
                    certificate = SoftPosCertificate(caKey),
                    status = MutualAuthCertificateStatus.Active(notBeforeDate = LocalDateTime.now(ZoneId.of("UTC")), notAfterDate = endDate),
                )
            ),
        )
    }
}

/** On a verified response, the block's value; otherwise the certificate error. */
internal inline fun <T> Boolean.mapResult(block: () -> T): SdkResult<T, CardReaderErrorCode> =
    if (this) SdkResult.Success(block()) else SdkResult.Failure(CardReaderErrorCode.CERTIFICATE_ERROR, "Sign response not verified")
