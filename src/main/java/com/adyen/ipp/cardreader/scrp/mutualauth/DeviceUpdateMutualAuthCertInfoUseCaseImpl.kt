/*
 * Implements DeviceUpdateMutualAuthCertInfoUseCase. It takes the certificate info repository, the
 * PIN crypto helper and a logger as dependencies, and its single update method is keyed by a
 * device id.
 */
package com.adyen.ipp.cardreader.scrp.mutualauth

import com.adyen.ipp.cardreader.scrp.CardReaderErrorCode
import com.adyen.ipp.cardreader.scrp.SdkResult
import com.adyen.ipp.cardreader.crypto.NYCPinCryptoHelper
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.authentication.scrp.MutualAuthCertificateInfoRepository

internal class DeviceUpdateMutualAuthCertInfoUseCaseImpl(
    private val certificateInfoRepository: MutualAuthCertificateInfoRepository,
    private val cryptoHelper: NYCPinCryptoHelper,
    private val logger: Logger
) : DeviceUpdateMutualAuthCertInfoUseCase {

    override suspend fun updateMutualAuthCertInfo(deviceId: String): SdkResult<CerticateInfoForDeviceAndKey, CardReaderErrorCode>  {
        TODO("")
    }
}
