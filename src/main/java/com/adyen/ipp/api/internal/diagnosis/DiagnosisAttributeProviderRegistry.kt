package com.adyen.ipp.api.internal.diagnosis

/**
 * The diagnosis attribute providers, by the attribute name they are reported under.
 */
interface DiagnosisAttributeProviderRegistry {
    val providers: Map<String, DiagnosisAttributeProvider>
}
