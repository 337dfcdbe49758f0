package com.adyen.ipp.common

/**
 * The transaction storage as the payment API's providers look it up; TransactionStorageImpl is
 * one.
 */
interface TransactionStoreContract
