/*
 * Keeps the logger's forwarder in step with the service binding: Connected binds IpcLogForwarder,
 * Disconnected unbinds, and other states change nothing.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.core.android.ipc.BindingContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

object StateObserver {

    suspend fun CoroutineScope.observe() {
        // Suspends while the state flow runs; a newer state cancels handling of the previous one.
        InPersonPayments.serviceClient.state
            .collectLatest { state ->
                when {
                    state == BindingContract.BindingState.Connected -> {
                        InPersonPayments.logger.bind(IpcLogForwarder)
                    }

                    state == BindingContract.BindingState.Disconnected -> {
                        InPersonPayments.logger.unbind()
                    }
                }
            }
    }
}
