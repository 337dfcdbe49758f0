/*
 * Describes device attestation results as read-only properties. Only deviceSerialNumber, modelName
 * and isSecureBootEnabled are non-null, so callers must null-check every byte array and the other
 * strings.
 */
package com.adyen.ipp.cardreader.scrp

public interface AttestationData {

    public val challenge: ByteArray?

    public val signature: ByteArray?

    public val deviceSerialNumber: String

    public val modelName: String

    public val hardwareVersion: String?

    public val certificate: ByteArray?

    public val firmwareVersion: String?

    public val nonce: ByteArray?

    public val keyId: ByteArray?

    public val isSecureBootEnabled: Boolean

    public val attestationDigest: ByteArray?

    /** The token that attributes the attestation to this device (read natively). */
    public val deviceAttributionToken: String?
}
