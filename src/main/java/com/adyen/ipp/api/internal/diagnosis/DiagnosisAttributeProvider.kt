package com.adyen.ipp.api.internal.diagnosis

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOrElse

/**
 * Gives one attribute of the diagnosis answer.
 */
interface DiagnosisAttributeProvider {
    val name: String

    suspend fun provideAttribute(params: DiagnosisParams): Result<DiagnosisAttribute, DiagnosisAttributeError>

    /** The attribute; a provider that cannot give it throws, which fails the whole diagnosis. */
    suspend operator fun invoke(params: DiagnosisParams): DiagnosisAttribute =
        provideAttribute(params).getOrElse { throw IllegalStateException("$name: ${it.message}") }

    /** [hostDiagnosisFlag]: the request asks for the backend to be checked too. */
    data class DiagnosisParams(val hostDiagnosisFlag: Boolean)

    /** The attribute's text (none when it is not had), [online] when it was had from the backend. */
    data class DiagnosisAttribute(val attribute: String?, val online: Boolean)

    data class DiagnosisAttributeError(val message: String?)
}
