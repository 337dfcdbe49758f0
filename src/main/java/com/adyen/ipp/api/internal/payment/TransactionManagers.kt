package com.adyen.ipp.api.internal.payment

/** Tells whether transactions run online or are stored and forwarded. */
interface TransactionModeHandler

/** Runs transactions online. */
interface OnlineTransactionManager

/** Keeps transactions to be forwarded later (store and forward). */
interface OfflineTransactionManager
