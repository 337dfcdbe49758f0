/*
 * Reconnects the card reader automatically after it disconnects. startListening collects
 * DisconnectedFilterFlow on the IO dispatcher. On each qualifying disconnect it cancels and awaits
 * the previous reconnect job before launching a new one that calls connect. Reconnect jobs are
 * children of listenJob, so stopListening cancels them as well.
 */
package com.adyen.ipp.cardreader.device

import com.adyen.ipp.api.internal.device.ReconnectOnDisconnectHandler
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

internal class ReconnectOnDisconnectHandlerImpl(
    private val applicationScope: CoroutineScope,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    val cardReaderConnectionManager: CardReaderConnectionManager,
) : ReconnectOnDisconnectHandler {

    private var job: Job? = null

    private var listenJob: Job? = null

    override fun startListening() {
        listenJob = applicationScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            DisconnectedFilterFlow(cardReaderConnectionManager.state, this@ReconnectOnDisconnectHandlerImpl)
                .collect {
                    // Waiting for the old job to finish ensures at most one reconnect runs at a
                    // time.
                    job?.cancelAndJoin()
                    job = launch {
                        // The reader is read when the job starts, not when the disconnect was
                        // seen.
                        val reader = cardReaderConnectionManager.readerState.value
                        cardReaderConnectionManager.connect(reader)
                    }
                }
        }
    }

    override fun stopListening() {
        listenJob?.cancel()
    }
}
