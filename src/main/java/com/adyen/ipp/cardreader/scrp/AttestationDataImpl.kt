/*
 * Builds AttestationData from an int type and a byte array. B turns the constructor arguments into
 * a values array, and E copies them into the stored fields. Every interface getter and toString
 * are external. The public companion also exposes an external a taking an int and bytes.
 */
package com.adyen.ipp.cardreader.scrp

import valneren.Loader

public class AttestationDataImpl(type: Int, bytes: ByteArray) : AttestationData {

    @JvmField
    public var storedChallenge: ByteArray? = null

    @JvmField
    public var storedSignature: ByteArray? = null

    @JvmField
    public var storedSecureBootEnabled: Boolean = false

    @JvmField
    public var storedDeviceSerialNumber: String? = null

    @JvmField
    public var storedModelName: String? = null

    @JvmField
    public var storedHardwareVersion: String? = null

    @JvmField
    public var storedFirmwareVersion: String? = null

    @JvmField
    public var storedCertificate: ByteArray? = null

    @JvmField
    public var storedNonce: ByteArray? = null

    @JvmField
    public var storedKeyId: ByteArray? = null

    @JvmField
    public var storedAttestationDigest: ByteArray? = null

    // Native code fills in the fields from the constructor arguments.
    init {
        // This block runs after all stored fields are set to null or false, so what E writes is
        // kept. Since bytes is non-null in the constructor, a Java caller passing null fails at
        // Kotlin's parameter check before native code runs.
        `$ipp_pcr$Ee562ab25`(this, `$ipp_pcr$Be562ab25`(type, bytes))
    }

    override val challenge: ByteArray?
        external get

    override val signature: ByteArray?
        external get

    /**
     * This property and modelName are declared non-null even though their stored fields are
     * nullable. The external getters must not return null, because Kotlin callers add no null
     * check.
     */
    override val deviceSerialNumber: String
        external get

    override val modelName: String
        external get

    override val hardwareVersion: String?
        external get

    override val certificate: ByteArray?
        external get

    override val firmwareVersion: String?
        external get

    override val nonce: ByteArray?
        external get

    override val keyId: ByteArray?
        external get

    override val isSecureBootEnabled: Boolean
        external get

    override val attestationDigest: ByteArray?
        external get

    override val deviceAttributionToken: String?
        external get

    external override fun toString(): String

    public companion object {
        init {
            Loader.l(-88586875)
        }

        @JvmStatic
        private external fun `$ipp_pcr$Be562ab25`(type: Int, bytes: ByteArray?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$Ee562ab25`(target: Any?, values: Any?)

        @JvmStatic
        public external fun a(tagType: Int, byteArray: ByteArray): String
    }
}
