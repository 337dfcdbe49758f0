/*
 * A singleton function object that loads a contactless CAPK byte array into the given
 * PinPadContract and returns nothing.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.pinpad.PinPadContract

internal object Emv2LoadContactlessCapkReference : Function2<PinPadContract, ByteArray, Unit> {
    override fun invoke(contract: PinPadContract, capk: ByteArray): Unit {
        contract.loadContactlessCapk(capk)
    }
}
