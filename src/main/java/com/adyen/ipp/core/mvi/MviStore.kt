package com.adyen.ipp.core.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The [MviStore] holds and updates the [uiStateFlow] and emits the new state when available.
 *
 * Params:
 * <Action> The base class of the possible user actions.
 * <State> The UiState class to be used as the base for the current UI state.
 */
interface MviStore<Action : UserAction, State : UiState> {
    /**
     * Emits the current UI state.
     */
    val uiStateFlow: Flow<State>

    /**
     * The initial UI state.
     */
    val initialUiState: State

    /**
     * Initializes the [MviStore] with a given [CoroutineScope].
     */
    fun initialize(coroutineScope: CoroutineScope, restart: Boolean = false)

    /**
     * Handles the given user [action].
     */
    suspend fun onAction(action: Action)
}
