/*
 * Extends TransactionSyncStorage without adding members. The sync manager provider requests it
 * from the container under this type.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncStorage;

public interface SyncStorageAccess extends TransactionSyncStorage {
}
