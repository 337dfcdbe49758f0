package com.adyen.ipp.cardreader.scrp.pinencryption

import com.adyen.ipp.cardreader.scrp.SCRPHandler

/**
 * Produces the certificate info for deviceId, obtained through the given SCRP handler.
 */
interface CardReaderPinPreparation {
    suspend fun prepare(scrpHandler: SCRPHandler, deviceId: String): SdkResult<CerticateInfoForDeviceAndKey, CardReaderErrorCode>
}
