/*
 * Holds four nullable byte-array parts of a seed response. It is built like
 * SCRPKeySignResponseImpl: a native factory reads the bytes, and a second native call receives the
 * instance.
 */
package com.adyen.ipp.cardreader.scrp

import valneren.Loader

class SCRPSeedResponseImpl(bytes: ByteArray) : SCRPSeedResponse {

    /**
     * Keep these fields above init; Kotlin runs initializers in declaration order, so moving them
     * below init would null them afterwards.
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
            Loader.l(-642985730)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B2c0ad07c`(p0: ByteArray): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E2c0ad07c`(p0: Any?, p1: Any?)
    }

    // Native code parses the response bytes into this instance.
    init {
        val values = `$ipp_pcr$B2c0ad07c`(bytes)
        `$ipp_pcr$E2c0ad07c`(this, values)
    }
}
