package com.adyen.ipp.cardreader.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.adyen.ipp.api.internal.logging.PerformanceLog
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.cardreader.api.CardReaderPaymentInterface
import com.adyen.ipp.cardreader.mvi.CardReaderStore
import com.adyen.ipp.cardreader.mvi.CardReaderUiState
import com.adyen.ipp.cardreader.mvi.statemachine.CardReaderEvent
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * The ViewModel that holds the state of the card reader payment UI.
 *
 * @param savedStateHandle The handle to the saved state.
 * @param paymentInterface The interface to communicate with the underlying card reader.
 * @param transactionRequest The initial transaction request details.
 * @param store The MVI store that holds and manages the UI state.
 * @param logger The logger instance.
 * @param timeoutMillis The timeout in milliseconds.
 * @param eventFlow The flow of card reader events.
 * @param coroutineDispatcherProvider Provides the dispatcher for the ViewModel's coroutine scope.
 */
internal class CardReaderViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val paymentInterface: CardReaderPaymentInterface,
    private val transactionRequest: TransactionRequest,
    private val store: CardReaderStore,
    private val logger: Logger,
    private val timeoutMillis: Long,
    private val eventFlow: SharedFlow<CardReaderEvent>,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ViewModel(CoroutineScope(SupervisorJob() + coroutineDispatcherProvider.mainDispatcher)) {

    private val stateMutex = Mutex()
    private val flowMutex = Mutex()

    private var isActive = false

    private var isPaused = false
    private val stateFlow: Flow<CardReaderUiState> = store.uiStateFlow

    /**
     * instanceCount rises on each construction and is never decremented in this class.
     */
    init {
        instanceCount++
        viewModelScope.launch {
            // Launched on the main dispatcher under a SupervisorJob, so a failure here does not
            // cancel sibling coroutines. Collection ends when the ViewModel is cleared. collect()
            // only drives the flow so each event gets logged.
            eventFlow
                .mapNotNull { event ->
                    PerformanceLog.logSdkcardReaderEventFlowCollection(isActive = true, eventName = event::class.java.simpleName)
                }
                .collect()
        }
    }

    /**
     * A public var shared by all instances, so code outside this class can read it or reset it.
     */
    companion object {
        var instanceCount = 0
    }

}
