/*
 * Builds an SCRPAuthenticationKeysResponse from one byte array. B and E run in the init block to
 * fill keyA through keyF, which are public mutable fields that Java can read directly.
 */
package com.adyen.ipp.cardreader.scrp

import valneren.Loader

public class SCRPAuthenticationKeysResponseImpl(bytes: ByteArray) : SCRPAuthenticationKeysResponse {

    @JvmField
    public var keyA: ByteArray? = null

    @JvmField
    public var keyB: ByteArray? = null

    @JvmField
    public var keyC: ByteArray? = null

    @JvmField
    public var keyD: ByteArray? = null

    @JvmField
    public var keyE: ByteArray? = null

    @JvmField
    public var keyF: ByteArray? = null

    // Native code fills in the fields from the constructor argument.
    init {
        // This block must follow the six key declarations; otherwise their null initialisers would
        // run afterwards and wipe out E's results.
        `$ipp_pcr$E8f5ee357`(this, `$ipp_pcr$B8f5ee357`(bytes))
    }

    private companion object {
        init {
            Loader.l(948001355)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B8f5ee357`(bytes: ByteArray?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E8f5ee357`(target: Any?, values: Any?)
    }
}
