package com.adyen.ipp.maa.api.model

import java.time.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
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

/**
 * The default expiration time for attestation tokens when used for offline payments.
 */
private val defaultMaxDuration: Duration = 24.hours

/**
 * Whether the [AttestationTokenWrapper.TokenDetails] [AttestationTokenWrapper.TokenDetails.expiresAt]
 * timestamp has not passed.
 */
public val AttestationTokenWrapper.TokenDetails.isActive: Boolean
    get() = expiresAt.seconds > System.currentTimeMillis().milliseconds

/**
 * Whether the [AttestationTokenWrapper] [AttestationTokenWrapper.tokenDetails]
 * [AttestationTokenWrapper.TokenDetails.expiresAt] timestamp has not passed.
 */
public val AttestationTokenWrapper.isActive: Boolean
    get() = tokenDetails.isActive

/**
 * Checks whether the attestation token is currently valid and safe to use for offline payments.
 *
 * @param maxDuration The maximum duration after which the token must be refreshed,
 * calculated from the **[AttestationTokenWrapper.TokenDetails.issuedAt]** timestamp.
 * @return true if the current time is before the calculated offline expiration.
 */
public fun AttestationTokenWrapper?.isActiveForOffline(maxDuration: Duration = defaultMaxDuration): Boolean =
    offlineExpiresAt(maxDuration)?.isAfter(Instant.now()) == true

/**
 * Whether the token is for an Android device
 */
public val AttestationTokenWrapper.TokenDetails.isAndroid: Boolean
    get() = device.platform == "ANDROID"

/**
 * Whether the token is correct by checking:
 * - if it's for Android platform
 * - if the installationId matches
 * - if expiresAt and issuedAt timestamps are valid
 */
public fun AttestationTokenWrapper.isCorrect(installationId: String): Boolean =
    with(tokenDetails) {
        // The timestamps only need to be positive here, and expiry is not checked. A token can
        // therefore pass this check while isActive or isActiveForOffline is false.
        isValidFormat && isAndroid && isCorrectInstallationId(installationId)
    }

/**
 * Whether the token installationId matches the provided one
 */
public fun AttestationTokenWrapper.TokenDetails.isCorrectInstallationId(id: String): Boolean =
    id == device.installationId

/**
 * Whether the token expiresAt and issuedAt timestamps are valid
 */
public val AttestationTokenWrapper.TokenDetails.isValidFormat: Boolean
    get() = issuedAt > 0 && expiresAt > 0

/**
 * The [Instant] timestamp at which the token expires when used for offline payments,
 * given a maximum allowed duration.
 */
public fun AttestationTokenWrapper?.offlineExpiresAt(maxDuration: Duration = defaultMaxDuration): Instant? =
    this?.let {
        // issuedAt is in epoch seconds, and the result ignores expiresAt, depending only on
        // issuedAt plus maxDuration. For example, issuedAt 1000 with the 24-hour default gives
        // 1000 + 86400 = 87400. A null wrapper yields null, so isActiveForOffline returns false
        // for it.
        Instant.ofEpochSecond(tokenDetails.issuedAt.seconds.plus(maxDuration).inWholeSeconds)
    }
