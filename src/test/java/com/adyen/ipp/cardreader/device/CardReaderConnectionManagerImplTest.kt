/*
 * DockConnector fakes the dock connector so that a first connect stays in progress until cancelled
 * and any other connect fails with Timeout. The test starts the second connect only after the
 * first has begun, then checks both results and the manager's final state.
 */
package com.adyen.ipp.cardreader.device

import com.adyen.ipp.cardreader.api.device.dock.DockPinPadId
import com.adyen.ipp.cardreader.device.connector.CardReaderConnector
import com.adyen.ipp.cardreader.device.connector.CardReaderConnector.ConnectorState
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A connect request replaces the one still running: the older caller gets CancelledByNewRequest,
 * the newer one its connector's own answer, and the manager ends Disconnected.
 */
class CardReaderConnectionManagerImplTest {

    /**
     * Builds a dynamic proxy of interface T that returns null from every method. It fills the
     * constructor's other dependencies, and T must be an interface.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private class DockConnector : CardReaderConnector<DockPinPadId> {
        /**
         * Completed once the first connect is in progress, so the second one is started only then.
         */
        val firstStarted = CompletableDeferred<Unit>()
        override val connectionState = MutableStateFlow<ConnectorState>(ConnectorState.Disconnected)
        override suspend fun connectInternal(input: DockPinPadId, isRetry: Boolean): Result<MirivoCardReader, CardReaderConnectionException> {
            connectionState.value = ConnectorState.Connecting
            if (input.id == "first") {
                firstStarted.complete(Unit)
                // Suspends until the coroutine is cancelled and then throws CancellationException,
                // so this call never returns a value.
                awaitCancellation()
            }
            // Every other input ends Disconnected and fails with Timeout.
            connectionState.value = ConnectorState.Disconnected
            return Err(CardReaderConnectionException.Timeout())
        }
        override suspend fun close() {}
    }

    @Test
    fun newerConnectCancelsTheRunningOne() = runBlocking {
        // SupervisorJob keeps one failed child from cancelling the rest, and Default runs the
        // manager's work off the runBlocking thread.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val dock = DockConnector()
        val manager = CardReaderConnectionManagerImpl(
            scope, unused(), unused(), dock, unused(), unused(), unused(), unused(), null,
        )

        val first = async { manager.connectDock(DockPinPadId("first"), reconnect = true) }
        // Fails the test after five seconds instead of hanging if the first connect never starts.
        withTimeout(5_000) { dock.firstStarted.await() }
        val second = manager.connectDock(DockPinPadId("second"), reconnect = true)

        assertTrue(first.await().error is CardReaderConnectionException.CancelledByNewRequest)
        assertTrue(second.error is CardReaderConnectionException.Timeout)
        assertEquals(DeviceConnectionManagerState.Disconnected, manager.state.value)
        assertEquals(null, manager.cardReader)
        // Stops whatever the manager still runs in the scope.
        scope.cancel()
    }
}
