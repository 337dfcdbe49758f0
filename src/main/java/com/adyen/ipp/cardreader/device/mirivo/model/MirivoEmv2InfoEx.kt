/*
 * Reads two integer fields from BER-TLV bytes, using 0 when a tag is absent.
 */
package com.adyen.ipp.cardreader.device.mirivo.model

import com.mirivo.tlv.BerTlv

internal class MirivoEmv2InfoEx(val data: ByteArray) {

    val tag195Value = BerTlv.find(data, 195)?.valueInt ?: 0

    val tag196Value = BerTlv.find(data, 196)?.valueInt ?: 0
}
