package com.adyen.ipp.api.internal.payment.model

/**
 * The account a card payment is taken from, as the card holder picks it on the reader (the nexo
 * account types).
 */
enum class AccountType {
    Default,
    Savings,
    Checking,
    CreditCard,
    Universal,
    Investment,
    CardTotals,
    EpurseCard,
}
