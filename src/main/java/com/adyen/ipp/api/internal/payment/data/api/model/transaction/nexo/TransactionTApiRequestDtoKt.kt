/*
 * Decodes the Base64 payload of a transaction request and parses it as a NexoRequestWrapper with
 * the given Json; on failure it logs the error and returns null.
 */
@file:JvmName("TransactionTApiRequestDtoKt")

package com.adyen.ipp.api.internal.payment.data.api.model.transaction.nexo

import com.adyen.ipp.api.internal.payment.model.NexoRequestWrapper
import com.adyen.ipp.core.ext.Base64
import com.adyen.ipp.core.ext.decodeToString
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

internal fun TransactionTApiRequestDto.deserializePayload(
    json: Json,
    logger: Logger,
    logTag: String
): NexoRequestWrapper? {
    // A successful parse returns from the function inside the try, so errorMessage is only ever
    // set by one of the catch branches.
    val errorMessage = try {
        return json.decodeFromString(
            NexoRequestWrapper.serializer(),
            Base64(payload).decodeToString()
        )
    } catch (e: SerializationException) {
        "failed to parse the request payload for transactionID: ${e.message}"
    } catch (e: IllegalArgumentException) {
        "failed to parse the request payload for transactionID: ${e.message}"
    }
    // The failure is logged and not rethrown, so callers must treat null as an unparseable
    // payload.
    logger.d(logTag, errorMessage)
    return null
}
