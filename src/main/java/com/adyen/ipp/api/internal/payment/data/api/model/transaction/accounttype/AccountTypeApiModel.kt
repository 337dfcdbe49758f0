package com.adyen.ipp.api.internal.payment.data.api.model.transaction.accounttype

import kotlinx.serialization.Serializable

/**
 * An account type as the backend names it (offered for selection and sent back when chosen).
 */
@Serializable
internal class AccountTypeApiModel
