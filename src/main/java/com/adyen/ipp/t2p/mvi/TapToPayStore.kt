package com.adyen.ipp.t2p.mvi

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.mvi.MviProcessor
import com.adyen.ipp.core.mvi.MviStore
import com.adyen.ipp.core.mvi.UserAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

/**
 * TapToPayStore orchestrates the complete MVI cycle for the Tap to Pay operation.
 *
 * This is the orchestration layer (Store) that:
 * 1. Receives user actions via [onAction]
 * 2. Processes them via [processor]
 * 3. Listens to processing results via [MviProcessor.resultFlow]
 * 4. Transforms results into UI states via [reducer]
 *
 * Usage:
 * ```
 * val uiState by store.uiStateFlow.collectAsState(initial = store.initialUiState)
 * store.onAction(TapToPayUserAction.CancelPayment)
 * ```
 *
 * @property processor Handles action-to-event translation and business logic execution (Processor)
 * @param reducer Transforms TapToPayResult → UI states (Reducer)
 * @property logger Logger instance for debug traces
 */
internal class TapToPayStore(
    private val processor: MviProcessor<TapToPayUserAction, TapToPayResult>,
    reducer: TapToPayReducer,
    override val initialUiState: TapToPayUiState,
    private val logger: Logger
) : MviStore<UserAction, TapToPayUiState> {

    /**
     * scan emits initialUiState first, then one reduced state per result. Each collector runs its
     * own fold starting from initialUiState.
     */
    override val uiStateFlow: Flow<TapToPayUiState> = processor.resultFlow.scan(
        initial = initialUiState
    ) { currentState, result ->
        reducer.reduce(currentState, result)
    }

    override suspend fun onAction(action: UserAction) {
        // Unchecked cast: any UserAction that is not a TapToPayUserAction throws
        // ClassCastException.
        processor.process(action as TapToPayUserAction)
    }

    override fun initialize(coroutineScope: CoroutineScope, enabled: Boolean) {
        // With TapToPayProcessor, process() waits until this has run, so this must be called
        // before actions can be handled.
        processor.initialize(coroutineScope, enabled)
    }
    interface TapToPayStoreProvider {
        fun create(initialState: TapToPayUiState): TapToPayStore
    }

}
