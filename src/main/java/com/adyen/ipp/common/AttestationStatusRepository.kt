package com.adyen.ipp.common

import kotlinx.serialization.Serializable

/**
 * The device attestation status that the diagnosis reports.
 */
public interface AttestationStatusRepository {
    /**
     * The status, checked anew with the backend when [hostDiagnosisFlag] asks for it and the device
     * is online; the flag returned says whether it was.
     */
    suspend fun getStatus(hostDiagnosisFlag: Boolean): Pair<AttestationStatus, Boolean>
}

/** The attestation status as the diagnosis reports it. */
@Serializable
public data class AttestationStatus(
    val status: String,
    val selfResolvableIssues: Boolean = false,
    val resolvableIssues: List<AttestationIssue> = emptyList(),
) {
    public companion object {
        public const val VALID: String = "valid"
        public const val FAILED: String = "failed"
    }
}

/** An attestation issue the user can resolve. */
@Serializable
public data class AttestationIssue(val name: String, val message: String)
