package com.adyen.ipp.api.internal.logging

/**
 * Who cancelled a transaction, as the progress log names it.
 */
internal interface CancellationSource {
    val description: String
}
