/*
 * Exposes the card reader's firmware version and serial number, read from the connection manager's
 * current state on each call; both are null unless that state is Connected.
 */
package com.adyen.ipp.cardreader.device.mirivo

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.device.CardReaderConnectionManager
import com.adyen.ipp.maa.api.NycInfoProvider

internal class NycInfoProviderImpl(
    private val cardReaderConnectionManager: CardReaderConnectionManager
) : NycInfoProvider {

    /**
     * Recomputed on every access rather than cached.
     */
    private val cardReaderInfo: CardReaderInfo?
        get() = (cardReaderConnectionManager.connectionState.value as? CardReaderState.Connected)?.let {
            it.cardReaderInfo
        }

    override fun getFirmwareVersion(): String? {
        return cardReaderInfo?.firmwareInfo?.firmwareVersion
    }

    override fun getSerialNumber(): String? {
        return cardReaderInfo?.serialNumber
    }
}
