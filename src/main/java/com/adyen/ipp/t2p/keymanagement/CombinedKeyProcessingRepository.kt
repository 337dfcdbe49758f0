package com.adyen.ipp.t2p.keymanagement

/** The whole Tap to Pay key loading workflow. */
internal interface CombinedKeyProcessingRepository {
    suspend fun loadKeys()
}
