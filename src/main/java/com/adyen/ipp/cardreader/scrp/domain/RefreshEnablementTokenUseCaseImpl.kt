/*
 * Refreshing the token is a plain pass-through: the use case hands the attestation data to the
 * repository's fetch and returns its SdkResult unchanged, with no caching, retry or remapping.
 */
package com.adyen.ipp.cardreader.scrp.domain

import com.adyen.ipp.cardreader.scrp.CardReaderErrorCode
import com.adyen.ipp.cardreader.scrp.SdkResult
import com.adyen.ipp.cardreader.scrp.data.EnablementToken
import com.adyen.ipp.cardreader.scrp.AttestationData
import com.adyen.ipp.cardreader.scrp.data.EnablementTokenRepository

internal class RefreshEnablementTokenUseCaseImpl(private val repository: EnablementTokenRepository) : RefreshEnablementTokenUseCase {
    override suspend fun refreshEnablementToken(attestationData: AttestationData): SdkResult<EnablementToken, CardReaderErrorCode> =
        repository.fetchEnablementToken(attestationData)
}
