package com.adyen.ipp.common

/**
 * DAO of the `transactions` table.
 */
interface TransactionDao
