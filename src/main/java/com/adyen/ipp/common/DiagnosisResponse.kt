package com.adyen.ipp.common

/**
 * The answer to a diagnosis request: the nexo response (Base64 of its JSON), [success] when its
 * result is Success.
 */
public data class DiagnosisResponse(val data: String, val success: Boolean)
