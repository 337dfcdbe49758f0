package com.adyen.ipp.common

import java.util.UUID

/**
 * A row of `transactions`, keyed by its uid.
 */
data class TransactionEntity(val uid: UUID?)
