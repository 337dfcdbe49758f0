/*
 * Backs the tap-to-pay screen as an AndroidX ViewModel whose fields, such as the payment
 * interface, transaction request, store, lock and result deferred, are filled by the ipp_pttp
 * native library during construction. The public constructor passes its arguments to a native call
 * that returns a value array. Slot 11 of that array becomes the ViewModel's coroutine scope, and
 * the init block hands the array back to fill the fields. User actions go to the store on that
 * scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.t2p.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.mvi.MviStore
import com.adyen.ipp.core.mvi.UserAction
import com.adyen.ipp.t2p.api.TapToPayPaymentInterface
import com.adyen.ipp.t2p.mvi.TapToPayStore
import com.adyen.ipp.t2p.mvi.TapToPayUiState
import com.adyen.ipp.t2p.mvi.TapToPayUserAction

import valneren.Loader

import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * ViewModel uses the slot 11 scope as viewModelScope and cancels it when the ViewModel is cleared,
 * so coroutines launched on it end with the ViewModel.
 */
internal class TapToPayViewModel private constructor(
    os: Array<Any?>
) : ViewModel(os[11] as CoroutineScope) {

    @JvmField
    var savedStateHandle: SavedStateHandle? = null

    @JvmField
    var paymentInterface: TapToPayPaymentInterface? = null

    @JvmField
    var transactionRequest: TransactionRequest? = null

    @JvmField
    var timeoutMillis: Long = 0L

    @JvmField
    var store: MviStore<*, *>? = null

    @JvmField
    var logger: Logger? = null

    @JvmField
    var eventFlow: SharedFlow<*>? = null

    @JvmField
    var lock: Mutex? = null

    @JvmField
    var resultPending: Boolean = false

    @JvmField
    var inProgress: Boolean = false

    @JvmField
    var resultDeferred: CompletableDeferred<*>? = null

    @JvmField
    var uiStateFlow: StateFlow<TapToPayUiState>? = null

    /** Hands the user's action to the store. */
    @Suppress("UNCHECKED_CAST")
    fun onUserAction(action: TapToPayUserAction) {
        // This launches a coroutine rather than suspending, so the caller returns before onAction
        // completes. The store must already be set by the native init, because the cast fails on
        // null.
        viewModelScope.launch { (store as MviStore<UserAction, *>).onAction(action) }
    }

    // The native side fills in the fields from the constructor arguments.
    init {
        `$ipp_pttp$Ee9d18029`(this, os)
    }

    companion object {
        @JvmField
        var instanceCount: Int = 0

        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-876036023)
        }
        @JvmStatic
        external private fun `$ipp_pttp$Be9d18029`(savedStateHandle: SavedStateHandle, paymentInterface: TapToPayPaymentInterface, transactionRequest: TransactionRequest, timeoutMillis: Long, store: TapToPayStore, logger: Logger, dispatcherProvider: CoroutineDispatcherProvider, eventFlow: SharedFlow<*>): Array<Any?>
        @JvmStatic
        external private fun `$ipp_pttp$Ee9d18029`(instance: Any?, values: Any?)
        @JvmStatic
        external fun a(viewModel: TapToPayViewModel, uiState: TapToPayUiState, continuation: ContinuationImpl): Any?
    }

    /**
     * This forwards the array built natively from all eight arguments to the private constructor.
     * dispatcherProvider is not kept in a field here; it is only passed to the native call.
     */
    constructor(savedStateHandle: SavedStateHandle, paymentInterface: TapToPayPaymentInterface, transactionRequest: TransactionRequest, timeoutMillis: Long, store: TapToPayStore, logger: Logger, dispatcherProvider: CoroutineDispatcherProvider, eventFlow: SharedFlow<*>) : this(`$ipp_pttp$Be9d18029`(savedStateHandle, paymentInterface, transactionRequest, timeoutMillis, store, logger, dispatcherProvider, eventFlow))
}
