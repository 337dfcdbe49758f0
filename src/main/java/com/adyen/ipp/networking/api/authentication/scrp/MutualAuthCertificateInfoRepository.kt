package com.adyen.ipp.networking.api.authentication.scrp

import com.adyen.ipp.cardreader.scrp.CardReaderErrorCode
import com.adyen.ipp.cardreader.scrp.SdkResult
import com.adyen.ipp.cardreader.scrp.mutualauth.CerticateInfoForDeviceAndKey
import com.adyen.ipp.cardreader.scrp.mutualauth.MutualAuthCertInfo
import com.adyen.ipp.cardreader.scrp.mutualauth.MutualAuthCertificateStatus

/** Keeps the readers' mutual-authentication certificates, by reader and SDK key. */
internal interface MutualAuthCertificateInfoRepository {
    suspend fun isExpired(deviceId: String, key: String): Boolean

    suspend fun getCertificateStatus(deviceId: String, key: String): MutualAuthCertificateStatus

    suspend fun getCertificateInfo(deviceId: String, key: String): CerticateInfoForDeviceAndKey?

    suspend fun getCertificateInfoForAllDevicesAndKeys(): List<CerticateInfoForDeviceAndKey>

    /** Stores the reader's certificates under the key; what the reader then holds. */
    suspend fun saveCertInfo(certInfo: MutualAuthCertInfo, key: String): SdkResult<MutualAuthCertInfo, CardReaderErrorCode>
}
