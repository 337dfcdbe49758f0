package com.adyen.ipp.maa.api.model

import kotlinx.serialization.Serializable

/**
 * Contains the attestation token and token details.
 */
public data class AttestationTokenWrapper(
    /**
     * The attestation token.
     */
    public val token: String,
    /**
     * The token details.
     */
    public val tokenDetails: TokenDetails,
) {

    /**
     * Contains the attestation token details.
     */
    @Serializable
    public data class TokenDetails(
        /**
         * The device the token was issued for.
         */
        public val device: Device,
        /**
         * The token issuance date
         */
        public val issuedAt: Long = 0L,
        /**
         * The token expiry date.
         */
        public val expiresAt: Long = 0L,
        /**
         * The configuration version.
         */
        public val configurationVersion: Int = 0,
    ) {

        @Serializable
        public data class Device(
            public val installationId: String = "",
            public val merchantAccount: String = "",
            public val platform: String = "",
        )
    }

}
