package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.Transaction

/** A transaction [TransactionSyncManagerImpl] synchronizes. */
interface SyncTransaction : Transaction

/** The sync manager as the native core reaches it ([TransactionSyncManagerImpl]). */
interface SyncManagerApi
