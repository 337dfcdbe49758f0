/*
 * Supplies the attestation status as a diagnosis attribute. It gets the status and a flag from the
 * repository, serializes the status to JSON, encodes the JSON as URL-safe Base64, and returns both
 * in a DiagnosisAttribute. Any throwable becomes an error result that carries only its message.
 * The one exception is CancellationException, which is rethrown instead.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider
import com.adyen.ipp.core.ext.Base64Type
import com.adyen.ipp.core.ext.asString
import com.adyen.ipp.core.ext.encodeToBase64
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import java.util.concurrent.CancellationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

public class AttestationStatusAttributeProvider(
    @JvmField val attestationStatusRepository: AttestationStatusRepository,
    @JvmField val json: Json
) : DiagnosisAttributeProvider {

    public companion object;

    override val name: String
        get() = "DiagnosisAttestationStatusProvider"

    override suspend fun provideAttribute(
        params: DiagnosisAttributeProvider.DiagnosisParams
    ): Result<DiagnosisAttributeProvider.DiagnosisAttribute, DiagnosisAttributeProvider.DiagnosisAttributeError> {
        // Catching Throwable here also catches cancellation, so the check below has to pull it
        // back out.
        val result: Result<DiagnosisAttributeProvider.DiagnosisAttribute, Throwable> = try {
            val (status, flag) = attestationStatusRepository.getStatus(params.hostDiagnosisFlag)
            val encoded = json.encodeToString(status).encodeToBase64(Base64Type.UrlSafe)
            Ok(DiagnosisAttributeProvider.DiagnosisAttribute(encoded.asString(), flag))
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation is propagated instead of being reported as a diagnosis error.
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        // Only the message survives, and it may be null; the exception type and stack trace are
        // dropped.
        return result.mapError { DiagnosisAttributeProvider.DiagnosisAttributeError(it.message) }
    }
}
