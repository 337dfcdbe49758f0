/*
 * Transaction store that also serves as a transaction storage handler. Counting stored
 * transactions and storing one transaction are native suspending methods that return a result or
 * the suspension marker. The constructor passes the online store, Json and logger to a native call
 * that returns a state array, then hands that array and the new instance to a second native call.
 * Class initialization calls Loader.l first.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.Transaction;
import com.adyen.ipp.api.internal.payment.sync.storage.DefaultTransactionStorageHandler;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorageHandler;
import com.adyen.ipp.core.logging.api.Logger;

import valneren.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.Json;

public final class TransactionStorageImpl implements TransactionStoreContract, TransactionStorageHandler {
    public DefaultTransactionStorageHandler defaultStorage;

    static {
        Loader.l(276019288);
    }
    private static native Object[] $ipp_pc$Bf23b2c69(OnlineTransactionStore onlineTransactionStore, Json json, Logger logger);

    private static native void $ipp_pc$Ef23b2c69(Object self, Object state);

    @Override
    public final native Object getStoredTransactionsCount(Continuation continuation);

    @Override
    public final native Object storeTransaction(Transaction transaction, Continuation continuation);

    public TransactionStorageImpl(OnlineTransactionStore store, Json json, Logger logger) {
        // The array must be produced before the second native call, which consumes it.
        Object[] state = $ipp_pc$Bf23b2c69(store, json, logger);
        $ipp_pc$Ef23b2c69(this, state);
    }
}
