package com.adyen.ipp.api.internal.payment.model

/**
 * What a step of the reader's transaction gives: whether it was approved, for which amount and
 * transaction type.
 */
data class TxDSLResult(
    val isApproved: Boolean,
    val amount: AdyenAmount,
    val transactionType: TransactionType,
)
