package com.adyen.ipp.common

import kotlin.coroutines.Continuation

/*
 * The objects the common package's native continuations and suspend lambdas are bound to. Their
 * suspend bodies run in the native core; only what the Kotlin side calls is declared.
 */

/** The owner of RepositorySuspendContinuation/RepositorySuspendLambda and TransactionCallbackLambda (native). */
interface RepositoryOwner

/** The transaction processor the action, processor and mutex-sync frames run on (native). */
interface TransactionProcessor

/** The owner of NativeSeedContinuation (native). */
interface TaskHost

/** The owner of StatusResumeContinuation/StatusSuspendContinuation (native). */
interface StatusSuspendOwner

/** The transaction repository of TransactionMetadataLambda and TransactionStateContinuation (native). */
interface TransactionRepository

/** The transaction store of TransactionStoreContinuation (native). */
interface TransactionStore

/** Runs the checks whose frame is PerformChecksContinuation; re-entered with that frame. */
interface CheckPerformer {
    fun performChecks(continuation: Continuation<Any?>): Any?
}
