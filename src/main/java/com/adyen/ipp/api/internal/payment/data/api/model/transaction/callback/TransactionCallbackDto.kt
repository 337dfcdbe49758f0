package com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * A callback of a running transaction sent to the backend; the "name" field picks the subtype.
 */
@Serializable
@JsonClassDiscriminator("name")
sealed interface TransactionCallbackDto
