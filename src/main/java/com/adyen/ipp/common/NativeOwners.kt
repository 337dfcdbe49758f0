package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationHandler
import com.adyen.ipp.api.internal.payment.OfflineTransactionManager
import com.adyen.ipp.api.internal.payment.OnlineTransactionManager
import com.adyen.ipp.api.internal.payment.PaymentInterfaceConfigValuesProvider
import com.adyen.ipp.api.internal.payment.TransactionModeHandler
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The objects the common package's native continuations and suspend lambdas are bound to. Their
 * suspend bodies run in the native core; only what the Kotlin side calls is declared.
 */

/** The owner of RepositorySuspendContinuation/RepositorySuspendLambda and TransactionCallbackLambda (native). */
interface RepositoryOwner

/** The transaction processor the action, processor and mutex-sync frames run on (native); [TransactionProcessorProvider] makes it. */
class TransactionProcessor internal constructor(
    private val applicationScope: CoroutineScope,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val transactionModeHandler: TransactionModeHandler,
    private val onlineTransactionManager: OnlineTransactionManager,
    private val storeAndForwardManager: OfflineTransactionManager?,
    private val logger: Logger,
)

/** The owner of NativeSeedContinuation (native). */
interface TaskHost

/** The owner of StatusResumeContinuation/StatusSuspendContinuation (native); [TraceParentHelperProvider] makes it. */
class StatusSuspendOwner internal constructor(
    private val traceParentPspReferenceRepositoryHelper: TraceParentPspReferenceRepositoryHelper,
    private val reversalRequestMapper: ReversalRequestMapper,
    private val transactionStoreContract: TransactionStoreContract,
    private val configurationHandler: ConfigurationHandler,
    private val logger: Logger,
    private val paymentInterfaceConfigValuesProvider: PaymentInterfaceConfigValuesProvider?,
)

/** The transaction repository of TransactionMetadataLambda and TransactionStateContinuation (native). */
interface TransactionRepository

/** The transaction store of TransactionStoreContinuation (native). */
interface TransactionStore

/** Runs the checks whose frame is PerformChecksContinuation; re-entered with that frame. */
interface CheckPerformer {
    fun performChecks(continuation: Continuation<Any?>): Any?
}
