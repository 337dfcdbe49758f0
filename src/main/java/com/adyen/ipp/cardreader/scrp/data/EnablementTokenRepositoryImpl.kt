/*
 * Fetches an enablement token from the SoftPOS configuration API for one device and returns it as
 * an SdkResult. The request is built from the attestation data's serial number and attribution
 * token. An error that reaches the errorMapper of suspendLogFunNotSuspending becomes
 * FETCH_ENABLEMENT_TOKEN_FAILED, with the original error attached.
 */
package com.adyen.ipp.cardreader.scrp.data

import com.adyen.ipp.api.internal.payment.data.api.model.enablement.EnablementTokenRequestData
import com.adyen.ipp.cardreader.scrp.CardReaderErrorCode
import com.adyen.ipp.cardreader.scrp.SdkResult
import com.adyen.ipp.cardreader.scrp.bind
import com.adyen.ipp.cardreader.scrp.suspendLogFunNotSuspending
import com.adyen.ipp.api.internal.configuration.data.api.SoftPosConfigApi
import com.adyen.ipp.cardreader.scrp.AttestationData
import com.adyen.ipp.core.logging.api.Logger

internal class EnablementTokenRepositoryImpl(
    private val softPosConfigApi: SoftPosConfigApi,
    private val logger: Logger,
) : EnablementTokenRepository {
    override suspend fun fetchEnablementToken(attestationData: AttestationData): SdkResult<EnablementToken, CardReaderErrorCode> =
        suspendLogFunNotSuspending({
            // bind() must yield the successful response here, since its token is read below.
            val enablementTokenResponse =
                softPosConfigApi.enable(
                    EnablementTokenRequestData(requestDeviceId = attestationData.deviceSerialNumber, deviceAttributionToken = attestationData.deviceAttributionToken)
                ).bind()

            return@suspendLogFunNotSuspending SdkResult.Success(EnablementToken(enablementTokenResponse.token))
        }, errorMapper = {
            SdkResult.Failure(CardReaderErrorCode.FETCH_ENABLEMENT_TOKEN_FAILED, it)
        }, logger = logger)
}
