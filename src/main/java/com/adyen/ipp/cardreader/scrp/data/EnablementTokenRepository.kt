package com.adyen.ipp.cardreader.scrp.data

import com.adyen.ipp.cardreader.scrp.AttestationData
import com.adyen.ipp.cardreader.scrp.CardReaderErrorCode
import com.adyen.ipp.cardreader.scrp.SdkResult

/** Fetches the enablement token that lets the reader's secure channel run. */
internal interface EnablementTokenRepository {
    suspend fun fetchEnablementToken(attestationData: AttestationData): SdkResult<EnablementToken, CardReaderErrorCode>
}

/** The enablement token the backend gives for a reader. */
internal data class EnablementToken(val token: String)
