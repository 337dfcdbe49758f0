package com.adyen.ipp.cardreader.scrp.data

import com.adyen.ipp.api.internal.configuration.data.api.SoftPosConfigApi
import com.adyen.ipp.cardreader.scrp.AttestationData
import com.adyen.ipp.core.logging.api.Logger

class EnablementTokenRepositoryImpl(
    private val softPosConfigApi: SoftPosConfigApi,
    private val logger: Logger,
) : EnablementTokenRepository {
    /**
     * Any failure inside the block, including a failed API call, ends as
     * FETCH_ENABLEMENT_TOKEN_FAILED, which errorMapper builds from what went wrong.
     */
    override suspend fun fetchEnablementToken(attestationData: AttestationData): SdkResult<EnablementToken, CardReaderErrorCode> =
        suspendLogFunNotSuspending({
            // Only the device id and the device attribution token from the attestation data go
            // into the request.
            val enablementTokenResponse =
                softPosConfigApi.fetchEnablementToken(
                    FetchEnablementTokenRequest(requestDeviceId = attestationData.deviceId, deviceAttributionToken = attestationData.deviceAttributionToken)
                ).bind()

            return@suspendLogFunNotSuspending EnablementToken(enablementTokenResponse.token)
        }, errorMapper = {
            SdkResult.Failure(CardReaderErrorCode.FETCH_ENABLEMENT_TOKEN_FAILED, it)
        }, logger = logger)
}
