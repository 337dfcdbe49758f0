package com.adyen.ipp.common

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.maa.api.AttestationStateHandler
import com.adyen.ipp.networking.api.ConnectivityStateHandler

/**
 * The attestation status from the attestation state: attested anew when the diagnosis asks for the
 * backend and the device is online, the last known state otherwise.
 */
internal class AttestationChecker(
    private val attestationStateHandler: AttestationStateHandler,
    private val connectivityStateHandler: ConnectivityStateHandler,
    private val logger: Logger,
) : AttestationStatusRepository {
    override suspend fun getStatus(hostDiagnosisFlag: Boolean): Pair<AttestationStatus, Boolean> {
        val online = hostDiagnosisFlag && connectivityStateHandler.isConnected()
        val attested = attestationStateHandler.isAttested(refresh = online)
        logger.d(TAG, "Attested: $attested (checked online: $online)")
        return AttestationStatus(if (attested) AttestationStatus.VALID else AttestationStatus.FAILED) to online
    }

    private companion object {
        const val TAG = "AttestationChecker"
    }
}
