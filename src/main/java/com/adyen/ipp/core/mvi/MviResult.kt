package com.adyen.ipp.core.mvi

/** An action the user takes on a screen. */
interface UserAction

/** What processing a [UserAction] gives, for a [StateReducer]. */
interface MviResult

/** Gives the next [UiState] from the current one and a result. */
interface StateReducer<ResultT : MviResult, State : UiState> {
    fun reduce(state: State, result: ResultT): State
}
