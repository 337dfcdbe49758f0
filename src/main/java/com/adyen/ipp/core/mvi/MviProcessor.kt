package com.adyen.ipp.core.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * The interface that represents all the side effects to handle.
 * Params:
 * <UserActionT> The possible actions that will handle user interactions as side effects.
 * <ResultT> The results for each given action.
 */
interface MviProcessor<UserActionT : UserAction, ResultT : MviResult> {
    /**
     * Emits the result for a given [UserActionT] when it is available.
     */
    val resultFlow: SharedFlow<ResultT>

    /**
     * Initializes the processor with a given [CoroutineScope].
     */
    fun initialize(coroutineScope: CoroutineScope, restart: Boolean = false)

    /**
     * Handles the side effect of the given [userAction].
     */
    suspend fun process(userAction: UserActionT)
}
