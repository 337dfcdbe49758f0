package com.adyen.ipp.common

/**
 * The store of the transactions done online, as TransactionStorageImpl and the diagnosis and sync
 * providers take it (native).
 */
interface OnlineTransactionStore {
    /** How many stored transactions the backend has not confirmed yet. */
    suspend fun count(): Int
}
