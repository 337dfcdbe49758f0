/*
 * The serial names give nexo's capitalized spellings, e.g. FAILURE is "Failure" in JSON.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A nexo response's Result. */
@Serializable
enum class ResponseResult {
    @SerialName("Success") SUCCESS,
    @SerialName("Failure") FAILURE,
    @SerialName("Partial") PARTIAL,
}
