package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.Serializable

/**
 * A card application offered to the cardholder for selection.
 */
@Serializable
class PaymentApplication
