/*
 * Serializable wrapper that sends a batch of log lines as one list field.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.logs

import kotlinx.serialization.Serializable

@Serializable
internal data class LinesApiRequest(
    val lines: List<LineApiRequest>,
)
