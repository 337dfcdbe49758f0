/*
 * Holds four nullable byte-array parts of a key-sign response. The raw bytes go to a native
 * factory, and then the instance and the factory's array go to a second native function, after the
 * companion has called Loader.l.
 */
package com.adyen.ipp.cardreader.scrp

import valneren.Loader

class SCRPKeySignResponseImpl(bytes: ByteArray) : SCRPKeySignResponse {

    /**
     * Declared above init, so these null initializers run first and cannot reset parts set there.
     */
    @JvmField
    var firstPart: ByteArray? = null

    @JvmField
    var secondPart: ByteArray? = null

    @JvmField
    var thirdPart: ByteArray? = null

    @JvmField
    var fourthPart: ByteArray? = null

    companion object {
        init {
            Loader.l(1346429596)
        }

        @JvmStatic
        private external fun `$ipp_pcr$Baee6f861`(p0: ByteArray): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$Eaee6f861`(p0: Any?, p1: Any?)
    }

    // Native code parses the response bytes into this instance.
    init {
        val values = `$ipp_pcr$Baee6f861`(bytes)
        `$ipp_pcr$Eaee6f861`(this, values)
    }
}
