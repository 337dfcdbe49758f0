package com.adyen.ipp.api.internal.ui.viewmodel

import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The scope a ViewModel runs its work in (ViewModel(scope) closes it when cleared), on the
 * provider's default dispatcher; one failing child does not cancel the others.
 */
class DefaultViewModelCoroutineScope(dispatcherProvider: CoroutineDispatcherProvider) : CoroutineScope, Closeable {
    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcherProvider.defaultDispatcher

    override fun close() = coroutineContext.cancel()
}
