/*
 * Builds a PANTokenResponse from one byte array. B builds the values array, E stores into the two
 * public fields, and both interface getters are external.
 */
package com.adyen.ipp.cardreader.scrp

import valneren.Loader

public class PANTokenResponseImpl(bytes: ByteArray) : PANTokenResponse {

    @JvmField
    public var storedPanToken: ByteArray? = null

    @JvmField
    public var storedCheckValue: ByteArray? = null

    // Native code fills in the fields from the constructor argument.
    init {
        // This block comes after both field initialisers, so E's stores are not reset to null.
        `$ipp_pcr$E0a4445d9`(this, `$ipp_pcr$B0a4445d9`(bytes))
    }

    override val panToken: ByteArray?
        external get

    override val checkValue: ByteArray?
        external get

    private companion object {
        init {
            Loader.l(-921544416)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B0a4445d9`(bytes: ByteArray?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E0a4445d9`(target: Any?, values: Any?)
    }
}
