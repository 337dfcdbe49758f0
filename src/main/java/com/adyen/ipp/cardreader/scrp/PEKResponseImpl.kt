/*
 * Builds a PEKResponse from one byte array. B turns the argument into a values array and E fills
 * the three public stored fields. The pinEncryptionKey, pinKeyCheckValue and pinKeySignature
 * getters are external.
 */
package com.adyen.ipp.cardreader.scrp

import valneren.Loader

public class PEKResponseImpl(bytes: ByteArray) : PEKResponse {

    @JvmField
    public var storedPinEncryptionKey: ByteArray? = null

    @JvmField
    public var storedPinKeyCheckValue: ByteArray? = null

    @JvmField
    public var storedPinKeySignature: ByteArray? = null

    // Native code fills in the fields from the constructor argument.
    init {
        // This block sits after the three field initialisers, so the values E writes stay in
        // place.
        `$ipp_pcr$Ec3bf7409`(this, `$ipp_pcr$Bc3bf7409`(bytes))
    }

    override val pinEncryptionKey: ByteArray?
        external get

    override val pinKeyCheckValue: ByteArray?
        external get

    override val pinKeySignature: ByteArray?
        external get

    private companion object {
        init {
            Loader.l(258339851)
        }

        @JvmStatic
        private external fun `$ipp_pcr$Bc3bf7409`(bytes: ByteArray?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$Ec3bf7409`(target: Any?, values: Any?)
    }
}
