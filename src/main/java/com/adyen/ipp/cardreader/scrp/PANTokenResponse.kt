/*
 * Exposes a PAN token and its check value, both nullable byte arrays.
 */
package com.adyen.ipp.cardreader.scrp

public interface PANTokenResponse {

    public val panToken: ByteArray?

    public val checkValue: ByteArray?
}
