package com.adyen.ipp.api.internal.payment.model

/**
 * An extra instruction for the card holder that comes with the request to present the card.
 */
data class AdditionalInstruction(val text: String)
