/*
 * Serializable amount made of a currency string and a Long value, both required.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.response

import kotlinx.serialization.Serializable

@Serializable
internal data class AmountModel(val currency: String, val value: Long)
