/*
 * Reads integer values from the TLV data of a MirivoEmv2InfoEx. An index from 0 to 7 picks a pair
 * of tags from tagValueMap, and the two getters look up the first or the second tag of that pair.
 */
package com.adyen.ipp.cardreader.device.mirivo

import com.adyen.ipp.cardreader.device.mirivo.model.MirivoEmv2InfoEx
import com.mirivo.tlv.BerTlv

internal class AdyenEMV2Info(private val info: MirivoEmv2InfoEx) {
    /**
     * Returns 0 both for an index outside 0..7 and for a tag that is missing, so 0 cannot tell
     * these cases apart; for example, index 2 searches for tag 0xC9.
     */
    fun getFirstTagValue(index: Int): Int {
        val tags = tagValueMap[index] ?: return 0
        return BerTlv.find(info.data, tags.first)?.valueInt ?: 0
    }

    /**
     * Uses the same lookup for the second tag of the pair; for example, index 2 reads tag 0xCF.
     */
    fun getSecondTagValue(index: Int): Int {
        val tags = tagValueMap[index] ?: return 0
        return BerTlv.find(info.data, tags.second)?.valueInt ?: 0
    }

    companion object {
        // index -> pair of TLV tags
        private val tagIndexMap = mapOf(
            0 to (0x00 to 0x01),
            1 to (0x05 to 0x06),
            2 to (0x07 to 0x0D),
            3 to (0x08 to 0x0E),
            4 to (0x09 to 0x0F),
            5 to (0x0A to 0x10),
            6 to (0x0B to 0x11),
            7 to (0x0C to 0x12)
        )
        /**
         * Maps each index to a pair of (first tag, second tag); the getters read only this map.
         */
        private val tagValueMap = mapOf(
            0 to (0xC2 to 0xC1),
            1 to (0xC8 to 0xC7),
            2 to (0xC9 to 0xCF),
            3 to (0xCA to 0xD0),
            4 to (0xCB to 0xD1),
            5 to (0xCC to 0xD2),
            6 to (0xCD to 0xD3),
            7 to (0xCE to 0xD4)
        )
    }
}
