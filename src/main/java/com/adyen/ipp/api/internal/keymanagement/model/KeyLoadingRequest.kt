/*
 * Holds an RSA public key and its signature as byte arrays, each serialized through
 * ByteArrayToBase64StringSerializer. Equality and hashing are based on the array contents.
 */
package com.adyen.ipp.api.internal.keymanagement.model

import com.adyen.ipp.core.json.ByteArrayToBase64StringSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class KeyLoadingRequest(
    @Serializable(with = ByteArrayToBase64StringSerializer::class) val rsaPubKey: ByteArray,
    @Serializable(with = ByteArrayToBase64StringSerializer::class) val rsaKeySignature: ByteArray,
) {

    /**
     * Compares both arrays by content, because a generated data-class equals would compare array
     * references. Two requests built from separate copies of the same bytes are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as KeyLoadingRequest

        if (!rsaPubKey.contentEquals(other.rsaPubKey)) return false
        if (!rsaKeySignature.contentEquals(other.rsaKeySignature)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rsaPubKey.contentHashCode()
        result = 31 * result + rsaKeySignature.contentHashCode()
        return result
    }
}
