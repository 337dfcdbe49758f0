package com.adyen.ipp.api.internal.payment.sync.storage

import java.util.UUID

/**
 * What the storage keeps beside a stored transaction record: the transaction's id.
 */
internal data class TransactionMetadata(val uid: UUID)
