package com.adyen.ipp.cardreader.scrp.mutualauth

import com.adyen.ipp.cardreader.scrp.CardReaderErrorCode
import com.adyen.ipp.cardreader.scrp.SdkResult

/** Tells whether the reader must sign a new mutual-authentication certificate. */
internal interface DeviceMutualAuthChecker {
    suspend fun checkDeviceMutualAuth(deviceId: String): SdkResult<Boolean, CardReaderErrorCode>
}

/** Renews the stored mutual-authentication certificate of a reader. */
internal interface DeviceUpdateMutualAuthCertInfoUseCase {
    suspend fun updateMutualAuthCertInfo(deviceId: String): SdkResult<CerticateInfoForDeviceAndKey, CardReaderErrorCode>
}
