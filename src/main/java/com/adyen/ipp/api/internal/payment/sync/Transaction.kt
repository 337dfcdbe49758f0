package com.adyen.ipp.api.internal.payment.sync

/**
 * A transaction that the SDK keeps until the backend has it (stored through a
 * TransactionStorageHandler as JSON).
 */
interface Transaction
