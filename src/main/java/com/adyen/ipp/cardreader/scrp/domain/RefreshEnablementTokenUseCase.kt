package com.adyen.ipp.cardreader.scrp.domain

import com.adyen.ipp.cardreader.scrp.AttestationData
import com.adyen.ipp.cardreader.scrp.CardReaderErrorCode
import com.adyen.ipp.cardreader.scrp.SdkResult
import com.adyen.ipp.cardreader.scrp.data.EnablementToken

/** Fetches a new enablement token for the reader that the attestation data describes. */
internal interface RefreshEnablementTokenUseCase {
    suspend fun refreshEnablementToken(attestationData: AttestationData): SdkResult<EnablementToken, CardReaderErrorCode>
}
