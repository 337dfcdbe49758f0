package com.adyen.ipp.api.internal.payment.model

/**
 * The kind of a transaction as the backend reports it; the card-reader screens pick their title
 * from it.
 */
enum class TransactionType {
    SDK_INITIATED,
    EBA_INITIATED,
    PAY_BY_LINK_ONLINE,
    ECOMMERCE,
    MOTO,
    CASH_ADVANCE,
    CASH_TKL,
    REFUND,
    DEFERRED_DEBIT,
    VOID,
    O28,
    PAYMENT,
    BALANCE,
    UNSPECIFIED,
}
