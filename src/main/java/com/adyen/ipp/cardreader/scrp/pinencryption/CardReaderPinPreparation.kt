package com.adyen.ipp.cardreader.scrp.pinencryption

import com.adyen.ipp.cardreader.crypto.PinUiConfig
import com.adyen.ipp.cardreader.scrp.CardReaderErrorCode
import com.adyen.ipp.cardreader.scrp.SdkResult
import com.adyen.ipp.cardreader.scrp.mutualauth.CerticateInfoForDeviceAndKey
import com.adyen.ipp.cardreader.scrp.SCRPHandler

/**
 * Produces the certificate info for deviceId, obtained through the given SCRP handler.
 */
internal interface CardReaderPinPreparation {
    suspend fun prepare(scrpHandler: SCRPHandler, deviceId: String): SdkResult<CerticateInfoForDeviceAndKey, CardReaderErrorCode>

    /** The UI that shows the reader's PIN entry, when one is attached (none by default). */
    fun getUiHandler(): UiHandler? = null

    fun interface UiHandler {
        fun showPinUi(config: PinUiConfig)
    }
}
