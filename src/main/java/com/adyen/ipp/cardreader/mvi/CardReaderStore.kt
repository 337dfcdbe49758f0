/*
 * Connects the processor to the UI: actions go to the processor, and its result stream is folded
 * through CardReaderReducer into a stream of CardReaderUiState. initialize only forwards the scope
 * and restored flag to the processor, so it must run before actions are processed.
 */
package com.adyen.ipp.cardreader.mvi

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.mvi.MviProcessor
import com.adyen.ipp.core.mvi.MviStore
import com.adyen.ipp.core.mvi.UiState
import com.adyen.ipp.core.mvi.UserAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan

internal class CardReaderStore(
    private val processor: MviProcessor<CardReaderUserAction, CardReaderResult>,
    reducer: CardReaderReducer,
    override val initialUiState: CardReaderUiState,
    private val logger: Logger,
) : MviStore<UserAction, CardReaderUiState> {
    override fun initialize(coroutineScope: CoroutineScope, restored: Boolean) {
        processor.initialize(coroutineScope, restored)
    }

    /**
     * scan emits initialUiState before any result, and onStart emits it once more ahead of that.
     * distinctUntilChanged drops this repeat and any result that leaves the state equal, such as
     * PaymentCompleted.
     */
    override val uiStateFlow: Flow<CardReaderUiState> = processor
        .resultFlow
        .scan(initial = initialUiState) { oldState, result -> reducer.reduce(oldState, result) }
        .onStart { emit(initialUiState) }
        .distinctUntilChanged()

    /**
     * Changes reach the UI only through uiStateFlow. Any other action skips the processor.
     */
    override suspend fun onAction(action: UserAction) {
        when (action) {
            is CardReaderUserAction -> {
                processor.process(action)
                initialUiState
            }
            else -> initialUiState.copy(screen = CardReaderScreen.Idle)
        }
    }

    /**
     * Factory for a store whose stream starts from the given state.
     */
    interface CardReaderStoreProvider {
        fun createStore(state: CardReaderUiState): CardReaderStore
    }
}
