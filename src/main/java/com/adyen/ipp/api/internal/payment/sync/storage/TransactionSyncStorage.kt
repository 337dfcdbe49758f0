package com.adyen.ipp.api.internal.payment.sync.storage

/**
 * The storage the transaction sync manager keeps its sync state in (native).
 */
internal interface TransactionSyncStorage
