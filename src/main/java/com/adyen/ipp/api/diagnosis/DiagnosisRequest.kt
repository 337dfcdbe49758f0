/*
 * Checks a nexo diagnosis payload and wraps it, so create reports a blank payload as a failed
 * Result rather than throwing.
 */
package com.adyen.ipp.api.diagnosis

import android.os.Parcelable
import com.adyen.ipp.common.DiagnosisRequestData

/**
 * A nexo diagnosis request (SaleToPOIRequest JSON).
 */
public interface DiagnosisRequest : Parcelable {
    public val payload: String

    public companion object {
        @JvmStatic
        public fun create(payload: String): Result<DiagnosisRequest> = runCatching {
            // Whitespace-only text such as "  " also fails here.
            require(payload.isNotBlank()) { "Empty nexo diagnosis request" }
            DiagnosisRequestData(payload)
        }
    }
}
