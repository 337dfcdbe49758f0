package com.adyen.ipp.api.internal.ui.viewmodel

import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The scope a ViewModel runs its work in (ViewModel(scope) cancels it when cleared), on the
 * provider's default dispatcher; one failing child does not cancel the others.
 */
class DefaultViewModelCoroutineScope(dispatcherProvider: CoroutineDispatcherProvider) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcherProvider.defaultDispatcher
}
