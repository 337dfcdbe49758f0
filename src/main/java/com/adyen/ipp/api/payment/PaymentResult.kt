package com.adyen.ipp.api.payment

/**
 * The outcome of a transaction: data is the nexo response (as the SDK delivers it), success tells
 * whether the payment was approved.
 */
public data class PaymentResult(public val success: Boolean, public val data: String)
