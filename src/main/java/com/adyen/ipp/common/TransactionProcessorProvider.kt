/*
 * Builds a new TransactionProcessor on each provide call. It gets the application scope through a
 * ProviderScope over the container, and it resolves the dispatcher provider, mode handler, online
 * manager and logger directly from the container. The offline manager is looked up through
 * provideDependency with an upward direction. That manager reaches the processor only when the
 * store-and-forward build flag is set, and otherwise null is passed in its place.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.OfflineTransactionManager
import com.adyen.ipp.api.internal.payment.OnlineTransactionManager
import com.adyen.ipp.api.internal.payment.TransactionModeHandler
import com.adyen.ipp.core.BuildConfig
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.Provider
import com.adyen.ipp.core.di.ProviderScope
import com.adyen.ipp.core.di.provide
import com.adyen.ipp.core.di.provideApplicationScope
import com.adyen.ipp.core.di.provideDependency
import com.adyen.ipp.core.logging.api.Logger

public class TransactionProcessorProvider<T>(
    private val container: TransactionContainer,
) : Provider<TransactionProcessor> {

    override fun provide(): TransactionProcessor {
        val providerScope = ProviderScope(container)
        val applicationScope = providerScope.provideApplicationScope()
        val dispatcherProvider = container.provide<CoroutineDispatcherProvider>()
        val transactionModeHandler = container.provide<TransactionModeHandler>()
        val onlineTransactionManager = container.provide<OnlineTransactionManager>()
        // The cast is to a nullable type, so a null result from the lookup passes through as null.
        // A result of any other type would throw ClassCastException.
        val offlineTransactionManager = provideDependency(
            container,
            OfflineTransactionManager::class,
            "",
            Container.Direction.Upwards,
        ) as OfflineTransactionManager?
        // The offline manager is only handed over when store-and-forward is enabled.
        val storeAndForwardManager = if (BuildConfig.FEATURE_STORE_AND_FORWARD) offlineTransactionManager else null
        val logger = container.provide<Logger>()
        // The arguments are positional and must stay in the constructor's order.
        // storeAndForwardManager, not the raw lookup result, is the one passed.
        return TransactionProcessor(
            applicationScope,
            dispatcherProvider,
            transactionModeHandler,
            onlineTransactionManager,
            storeAndForwardManager,
            logger,
        )
    }
}
