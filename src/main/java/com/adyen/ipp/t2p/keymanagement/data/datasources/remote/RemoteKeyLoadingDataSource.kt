package com.adyen.ipp.t2p.keymanagement.data.datasources.remote

import com.adyen.ipp.api.internal.configuration.data.api.SoftPosConfigApi
import com.adyen.ipp.t2p.keymanagement.data.datasources.KeyLoadingDataSource
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.map

/**
 * Implementation of [KeyLoadingDataSource] that handles device registration and key loading.
 *
 * This class coordinates two operations:
 * 1. Device registration with the RSA public key thumbprint
 * 2. DUKPT key retrieval with the registration token
 *
 */
internal class RemoteKeyLoadingDataSource(
    private val softPosConfigApi: SoftPosConfigApi
) : KeyLoadingDataSource {

    /**
     * Key retrieval only runs after registration succeeds: flatMap passes the returned token to
     * getKeyI, and a registration error is passed through unchanged. The thumbprint is sent as
     * base64url without padding.
     */
    override suspend fun load(publicKey: ByteArray, rsaPublicKeyThumbprint: ByteArray) =
        softPosConfigApi.submitDeviceRegistration(
            DeviceRegistrationRequest(
                kty = KtyValue.RSA,
                x5t = rsaPublicKeyThumbprint.toBase64UrlWithoutPading()
            )
        ).flatMap {
            softPosConfigApi.getKeyI(it.token)
        }.map {
            KeysResult(
                testPrivateKey = it.key.privateKey.fromBase64ToByteArray(),
                dukptKsnBase64 = it.ksnBase64,
                dukptKeyBase64 = it.key.keyBase64,
                ekcvBase64 = it.key.ekcvBase64
            )
        }
}
