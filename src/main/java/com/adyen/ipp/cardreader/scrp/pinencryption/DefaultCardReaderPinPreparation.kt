/*
 * Prepares the card reader for PIN encryption by getting the device's mutual-auth certificate from
 * DeviceMutualAuthUseCase. A failure returned by the use case is reported as CONFIGURATION_ERROR
 * with its debug text. An error that reaches the errorMapper of suspendLogFunNotSuspending is
 * logged at debug level and reported as CERTIFICATE_ERROR, carrying its message and the throwable.
 */
package com.adyen.ipp.cardreader.scrp.pinencryption

import com.adyen.ipp.cardreader.scrp.CardReaderErrorCode
import com.adyen.ipp.cardreader.scrp.SdkResult
import com.adyen.ipp.cardreader.scrp.suspendLogFunNotSuspending
import com.adyen.ipp.cardreader.scrp.mutualauth.CerticateInfoForDeviceAndKey
import com.adyen.ipp.cardreader.scrp.mutualauth.MutualAuthCertificateStatus
import com.adyen.ipp.cardreader.scrp.mutualauth.SoftPosCertificate
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler
import com.adyen.ipp.cardreader.crypto.NYCPinCryptoHelper
import com.adyen.ipp.cardreader.scrp.SCRPHandler
import com.adyen.ipp.cardreader.scrp.mutualauth.DeviceMutualAuthUseCase
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.authentication.scrp.MutualAuthCertificateInfoRepository

internal class DefaultCardReaderPinPreparation(
    private val certificateInfoRepository: MutualAuthCertificateInfoRepository,
    private val cryptoHelper: NYCPinCryptoHelper,
    private val deviceMutualAuthUseCase: DeviceMutualAuthUseCase,
    private val configurationStateHandler: ConfigurationStateHandler,
    private val logger: Logger,
) : CardReaderPinPreparation {
    override suspend fun prepare(scrpHandler: SCRPHandler, deviceId: String): SdkResult<CerticateInfoForDeviceAndKey, CardReaderErrorCode> =
        suspendLogFunNotSuspending({
            // Whatever code the use case failed with is replaced by CONFIGURATION_ERROR, and only
            // its debugInfo is kept, so callers of prepare cannot tell the underlying causes
            // apart.
            deviceMutualAuthUseCase.execute(scrpHandler, deviceId).fold(
                onSuccess = {
                    SdkResult.Success(it)
                },
                onFailure = {
                    SdkResult.Failure(CardReaderErrorCode.CONFIGURATION_ERROR, it.debugInfo)
                }
            )
        }, errorMapper = {
            logger.d(TAG, "Error while preparing for PIN encryption", it)
            SdkResult.Failure(CardReaderErrorCode.CERTIFICATE_ERROR, it.message, it)
        }, logger = logger)



    suspend fun prepareStepB(scrpHandler: SCRPHandler, deviceId: String): SdkResult<CerticateInfoForDeviceAndKey, CardReaderErrorCode> {
        TODO()
    }

    suspend fun prepareStepC(scrpHandler: SCRPHandler, deviceId: String): SdkResult<CerticateInfoForDeviceAndKey, CardReaderErrorCode> =
        SdkResult.Success(CerticateInfoForDeviceAndKey("abc", SoftPosCertificate(""), MutualAuthCertificateStatus.None))


    companion object {
        // Log tag for the debug message written by prepare's errorMapper.
        private const val TAG = "DefaultCardReaderPinPreparation"
    }
}
