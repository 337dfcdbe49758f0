/*
 * Produces the certificate that one device uses for mutual authentication with the card reader.
 * The checker picks the route. When it reports that nothing needs renewing, the first stored
 * certificate across the SDK's keys is returned. Otherwise each key either reuses an active,
 * unexpired certificate or asks the reader through SCRPHandler to sign a new one, which is
 * verified with the crypto helper and saved to the repository. mapNotNull runs over every key
 * before firstOrNull picks one, so a single call may sign for several keys.
 */
package com.adyen.ipp.cardreader.scrp.mutualauth

import com.adyen.ipp.cardreader.scrp.CardReaderErrorCode
import com.adyen.ipp.cardreader.scrp.SdkResult
import com.adyen.ipp.core.logging.api.e
import android.util.Base64

import com.adyen.ipp.cardreader.crypto.NYCPinCryptoHelper
import com.adyen.ipp.cardreader.crypto.data.CryptoSCRPKeySignResponse
import com.adyen.ipp.cardreader.scrp.SCRPHandler
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.authentication.local.SdkInfoProvider
import com.adyen.ipp.networking.api.authentication.scrp.MutualAuthCertificateInfoRepository

import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.coroutines.cancellation.CancellationException

internal class DeviceMutualAuthUseCaseImpl(
    private val certificateInfoRepository: MutualAuthCertificateInfoRepository,
    private val cryptoHelper: NYCPinCryptoHelper,
    private val checker: DeviceMutualAuthChecker,
    private val sdkInfoProvider: SdkInfoProvider,
    private val logger: Logger
) : DeviceMutualAuthUseCase {
    /**
     * Returns one certificate. If the checker says none is expired, it is the first stored one
     * for the requested device.
     * Otherwise it is the first key that yields a valid, existing or newly signed certificate.
     * Exceptions become CONFIGURATION_ERROR.
     */
    override suspend fun execute(scrpHandler: SCRPHandler, deviceId: String): SdkResult<CerticateInfoForDeviceAndKey, CardReaderErrorCode> {
        // Kept as a lambda so the message text is built only when a failure actually needs it.
        val noCertInfo = { "No cert info found in the store for device $deviceId" }
        // Anything thrown inside this block, including from the checker, signing or verification,
        // ends in the getOrElse handler below.
        return runCatching {
            when {
                // A false result takes the first stored certificate of this device, over all keys.
                !checker.checkDeviceMutualAuth(deviceId).bind() ->
                    sdkInfoProvider.getSdkInfo().allKeys.firstNotNullOfOrNull { key ->
                        certificateInfoRepository.getCertificateInfo(deviceId, key)
                    }?.let {
                        SdkResult.Success(it)
                    } ?: SdkResult.Failure(CardReaderErrorCode.CONFIGURATION_ERROR, noCertInfo())

                else -> sdkInfoProvider.getSdkInfo().let { sdkInfo ->
                    sdkInfo.allKeys.mapNotNull { key ->
                        val status = certificateInfoRepository.getCertificateStatus(deviceId, key)
                        // Each key ends in one of three outcomes: reuse a certificate that is
                        // still Active after the current UTC time, skip it (null), or sign anew.
                        // For example, in production with productionKeys {K1} and allKeys {K1,
                        // K2}, an expired K2 is skipped while an expired K1 goes to signing.
                        when {
                            // The comparison is strict, so a notAfterDate equal to now counts as
                            // expired. getCertificateInfo may still return null, and mapNotNull
                            // drops that key.
                            status is MutualAuthCertificateStatus.Active &&
                                    status.notAfterDate.isAfter(LocalDateTime.now(ZoneId.of("UTC"))) ->
                                certificateInfoRepository.getCertificateInfo(deviceId, key)
                            // This check comes after the Active check, so in production a
                            // non-production key with a valid certificate is still reused rather
                            // than skipped.
                            !sdkInfo.productionKeys.contains(key) && sdkInfo.isProduction -> null
                            else -> {
                                // Request a new signed certificate from the card reader
                                when (scrpHandler.signAPIStatus()) {
                                    // When the Sign API is locked, sign is never called. The
                                    // resulting failure is logged by the fold below, and the key
                                    // yields null.
                                    SignAPIStatus.LOCKED -> SdkResult.Failure(CardReaderErrorCode.SIGN_API_LOCKED, null)
                                    // sign is attempted at most twice: one Retry triggers a second
                                    // call, and a second Retry becomes SIGN_API_IS_RUNNING. The
                                    // fold then maps a success to this key's entry in
                                    // certInfoForKeys, or null if it is absent, and maps a failure
                                    // to a logged null.
                                    SignAPIStatus.UNLOCKED -> when (val signStatus = scrpHandler.sign(deviceId)) {
                                        is SignStatus.Signed -> verifySignResponse(signStatus.signResponse, deviceId)
                                        is SignStatus.Retry -> scrpHandler.sign(deviceId).let {
                                            when (it) {
                                                is SignStatus.Signed -> verifySignResponse(it.signResponse, deviceId)
                                                is SignStatus.Retry -> SdkResult.Failure(CardReaderErrorCode.SIGN_API_IS_RUNNING, null)
                                                is SignStatus.SignError -> SdkResult.Failure(CardReaderErrorCode.CERTIFICATE_ERROR, it.error)
                                            }
                                        }

                                        is SignStatus.SignError -> SdkResult.Failure(CardReaderErrorCode.CERTIFICATE_ERROR, signStatus.error)
                                    }
                                }
                                    .fold(
                                        onSuccess = { it.certInfoForKeys[key] },
                                        onFailure = {
                                            logger.e(TAG, "failure in updating mutual auth cert info: $it")
                                            null
                                        }
                                    )
                            }
                        }
                    }.firstOrNull()?.let { SdkResult.Success(it) } ?: SdkResult.Failure(
                        CardReaderErrorCode.CONFIGURATION_ERROR,
                        noCertInfo()
                    )
                }
            }
        }.getOrElse {
            // A cancelled call is rethrown; any other exception ends here as a failure.
            if (it is CancellationException) throw it
            // The throwable goes to the log and into the returned failure, so its stack trace
            // stays available.
            logger.e(TAG, "Unexpected exception in execute", it)
            SdkResult.Failure(CardReaderErrorCode.CONFIGURATION_ERROR, "Unexpected exception in execute: $it", it)
        }
    }

    /**
     * Verifies the reader's ECDSA signature with SHA-256 over the Base64-decoded CSR, using the CA
     * certificate and key from the response. It then converts the response into certificate info
     * and saves it under caKeyId. The saved result, unwrapped by bind, becomes the success value
     * whose certInfoForKeys the caller reads. Malformed Base64 makes Base64.decode throw, which
     * execute's runCatching turns into CONFIGURATION_ERROR.
     */
    suspend fun verifySignResponse(
        response: CryptoSCRPKeySignResponse,
        deviceId: String
    ) = with(response) {
        cryptoHelper.verifySignResponse(
            digest = DigestAlgorithm.SHA256,
            signMethod = EcDsaAlgorithm(caKey.algorithm),
            verifyCertificate = caCertificate,
            encodedVerifyCertificate = caKey,
            dataToBeVerified = Base64.decode(caCSR, Base64.DEFAULT),
            signature = Base64.decode(caCSRSignature, Base64.DEFAULT)
        ).bind().mapResult {
            certificateInfoRepository.saveCertInfo(
                MutualAuthCertInfoConverter.createCertInfo(response, deviceId),
                key = caKeyId
            ).bind()
        }
    }

    companion object {
        /**
         * Log tag shared by both error logs in execute.
         */
        private const val TAG = "DeviceMutualAuthUseCaseImpl"
        private fun extractSignResponse(response: CryptoSCRPKeySignResponse): CerticateInfoForDeviceAndKey? {
            return try {
                with(response) {
                    CerticateInfoForDeviceAndKey(
                        key = caKeyId,
                        certificate = SoftPosCertificate(caKey),
                        status = MutualAuthCertificateStatus.Active(
                            notBeforeDate = LocalDateTime.now(ZoneId.of("UTC")),
                            notAfterDate = LocalDateTime.parse(softPosEndDate, DATE_FORMATTER)
                        )
                    )
                }
            } catch (e: NoSuchKeyException) {
                null
            }
        }
    }
}
