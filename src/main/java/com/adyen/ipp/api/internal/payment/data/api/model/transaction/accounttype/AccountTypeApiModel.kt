package com.adyen.ipp.api.internal.payment.data.api.model.transaction.accounttype

import com.adyen.ipp.api.internal.payment.model.AccountType
import kotlinx.serialization.Serializable

/**
 * An account type as the backend names it (offered for selection and sent back when chosen).
 */
@Serializable
internal enum class AccountTypeApiModel {
    Default,
    Savings,
    Checking,
    CreditCard,
    Universal,
    Investment,
    CardTotals,
    EpurseCard,
}

/** The same account type as the payment model names it. */
internal fun AccountTypeApiModel.toAccountType(): AccountType = AccountType.valueOf(name)

internal fun AccountType.toAccountTypeApiModel(): AccountTypeApiModel = AccountTypeApiModel.valueOf(name)
