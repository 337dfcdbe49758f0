package com.adyen.ipp.api.internal.diagnosis

/** How many transactions done online are not yet confirmed by the backend. */
interface DiagnosisOnlineTransactionCountProvider {
    suspend fun count(): Int
}

/** How many transactions stored for forwarding (store and forward) are not yet confirmed. */
interface DiagnosisSafTransactionCountProvider {
    suspend fun count(): Int
}
