/*
 * Sync manager for SyncTransaction items, built on the generic TransactionSyncManager base. The
 * log tag, the name and the synchronization of one transaction with its metadata are all native.
 * The superclass constructor takes eight values, so the public constructor first runs a native
 * call that turns its six arguments into a state array. The private constructor passes entries 1
 * through 8 of that array to super, then gives the array and the finished instance to a second
 * native call.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.TransactionSyncManager;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionMetadata;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorage;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncStorage;
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider;
import com.adyen.ipp.core.logging.api.Logger;

import valneren.Loader;

import java.time.Instant;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

public final class TransactionSyncManagerImpl extends TransactionSyncManager<SyncTransaction> implements SyncManagerApi {
    public ReversalRequestMapper syncStateRepo;
    public String logTag;
    public String managerName;

    static {
        // Loader.l runs during class initialization, before any native method of this class can be
        // invoked.
        Loader.l(-256993787);
    }
    private static native Object[] $ipp_pc$B9bef956a(CoroutineDispatcherProvider coroutineDispatcherProvider, OnlineTransactionStore onlineTransactionStore, SyncStorageAccess syncStorageAccess, ReversalRequestMapper reversalRequestMapper, Json json, Logger logger);

    private static native void $ipp_pc$E9bef956a(Object self, Object state);

    @Override
    public final native String getLogTag();

    @Override
    public final native String getName();

    /**
     * Suspending method: it returns the synchronization result or the coroutine suspension marker.
     */
    @Override
    public final native Object synchronizeTransaction(SyncTransaction syncTransaction, TransactionMetadata transactionMetadata, Continuation continuation);

    /**
     * Returns a method reference to the native a(), as a Function0 that yields an Instant on each
     * invocation.
     */
    private static Function0 $ipp_pc$C2112de9d() {
        return TransactionSyncManagerImpl::a;
    }

    public static final native Instant a();

    public TransactionSyncManagerImpl(CoroutineDispatcherProvider coroutineDispatcherProvider, OnlineTransactionStore onlineTransactionStore, SyncStorageAccess syncStorageAccess, ReversalRequestMapper reversalRequestMapper, Json json, Logger logger) {
        // The native builder runs first because arguments for super must exist before the
        // superclass constructor is called.
        this($ipp_pc$B9bef956a(coroutineDispatcherProvider, onlineTransactionStore, syncStorageAccess, reversalRequestMapper, json, logger));
    }

    // The native state array carries the arguments for the superclass constructor
    private TransactionSyncManagerImpl(Object[] state) {
        // Entry 0 is not read here. Entries 1 through 8 must match these parameter types in order;
        // otherwise a cast fails with ClassCastException, and a shorter array fails with
        // ArrayIndexOutOfBoundsException.
        super((CoroutineDispatcherProvider) state[1], (KSerializer) state[2], (TransactionStorage) state[3],
                (TransactionSyncStorage) state[4], (Json) state[5], (Logger) state[6],
                (TransactionSyncManager.TransactionSyncConfiguration) state[7], (Function0) state[8]);
        // This runs only after the superclass constructor returns, so the native call sees a fully
        // constructed base.
        $ipp_pc$E9bef956a(this, state);
    }
}
