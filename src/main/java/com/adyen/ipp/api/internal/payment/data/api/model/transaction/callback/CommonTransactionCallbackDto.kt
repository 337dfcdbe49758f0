/*
 * Cancellation callbacks shared by all payment interfaces; each is an object with no fields, so it
 * serializes as just its "name", e.g. {"name":"onUserCancel"}.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Callbacks that every payment interface sends: the cancellations.
 */
@Serializable
@JsonClassDiscriminator("name")
internal sealed interface CommonTransactionCallbackDto : TransactionCallbackDto {

    /**
     * Renaming a SerialName changes the callback name the backend receives.
     */
    @Serializable
    @SerialName("onUserCancel")
    data object OnUserCancel : CommonTransactionCallbackDto

    @Serializable
    @SerialName("onSecurityCancel")
    data object OnSecurityCancel : CommonTransactionCallbackDto
}
