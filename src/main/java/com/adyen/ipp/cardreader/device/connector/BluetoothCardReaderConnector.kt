/*
 * Connects a Bluetooth card reader and keeps it connected. connectInternal takes a new connection
 * id, emits Connecting and calls connectWithRetry. connectWithRetry starts pairing for an unbonded
 * device, builds a reader from the factory and connects it with the inherited connectDevice.
 * establishConnection waits on waitForBonding, then waits for the reader to report Connected. On
 * success an adapter-state receiver is registered, and it reconnects the stored reader through
 * connectBluetoothReader. On a final failure the stored reader is cleared and Disconnected is
 * emitted; onDisconnected removes the receiver and stops pairing listening.
 */
package com.adyen.ipp.cardreader.device.connector

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import com.adyen.ipp.cardreader.device.CardReaderConnectionException
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothPairingManager
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothPairingManager.PairingState.Failed
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothPairingManager.PairingState.None
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothPairingManager.PairingState.Success
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothPairingManager.PairingState.Waiting
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothStateReceiver
import com.adyen.ipp.cardreader.device.connector.CardReaderConnector.ConnectorState.Connecting
import com.adyen.ipp.cardreader.device.connector.CardReaderConnector.ConnectorState.Disconnected
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReaderFactory
import com.adyen.ipp.core.android.BroadcastManager
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.i
import com.adyen.ipp.core.logging.api.methodCall
import com.adyen.ipp.core.logging.api.v
import com.adyen.ipp.core.logging.api.w
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class BluetoothCardReaderConnector(
    private val context: Context,
    private val broadcastManager: BroadcastManager,
    applicationScope: CoroutineScope,
    private val connectionIdManager: ConnectionIdManager,
    internal val bluetoothPairingManager: BluetoothPairingManager,
    private val mirivoCardReaderFactory: MirivoCardReaderFactory,
    logger: Logger,
) : BaseCardReaderConnector<BluetoothDevice>(applicationScope, logger) {

    companion object {
        private const val TAG = "BluetoothCardReaderConnector"

        /**
         * Bounds only the wait for a Connected reader state, separately from the 35-second pairing
         * wait in waitForBonding.
         */
        val connectionTimeout = 5.seconds

        /**
         * Launches the reconnect instead of running it inline, because the receiver callback
         * cannot suspend.
         */
        fun CoroutineScope.startStateListening(
            connector: BluetoothCardReaderConnector
        ) {
            launch {
                connector.connectBluetoothReader()
            }
        }

        /**
         * Used inside broadcastManager.register in connectWithRetry, so the receiver only hears
         * ACTION_STATE_CHANGED broadcasts.
         */
        fun BroadcastManager.RegisterSpec.registerStateReceiver(
            connector: BluetoothCardReaderConnector
        ) {
            filterBy(
                connector.stateReceiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            )
        }
    }

    override val tag: String = TAG

    /**
     * Its callback reconnects the current reader in applicationScope, so a reconnect can outlive
     * the coroutine that made the first connection.
     */
    private val stateReceiver = BluetoothStateReceiver(logger) {
        applicationScope.startStateListening(this)
    }

    internal suspend fun connectWithRetry(
        device: BluetoothDevice,
        connectionId: Int,
        retry: Boolean
    ): Result<MirivoCardReader, CardReaderConnectionException> {
        // Only unbonded devices start pairing here, which is what later puts waitForBonding on a
        // path other than None.
        if (device.bondState != BluetoothDevice.BOND_BONDED) {
            bluetoothPairingManager.startPairing(device.address)
        }

        val reader = mirivoCardReaderFactory.createBluetoothReader(
            sequenceIdCounter = connectionId,
            bluetoothDevice = device,
            context = context,
        )
        // Stored before connecting so connectBluetoothReader can reach the reader; it is set back
        // to null only after the last failed attempt.
        this.cardReader = reader

        val result = connectDevice(reader)

        if (result.isOk) {
            logger.d(TAG, "connectToBTDevice $connectionId SUCCESS")
            // The state receiver is registered only after a successful connection; onDisconnected
            // unregisters it.
            broadcastManager.register {
                registerStateReceiver(this@BluetoothCardReaderConnector)
            }
            launchConnection(reader, connectionId)
            return result
        } else {
            val cause = result.error

            // The id is released even when a retry follows, and the retry passes the same
            // connectionId value.
            releaseConnection(connectionId)
            logger.d(TAG, "setDevice onFailure $connectionId")

            // try one more time
            if (retry && device.bondState == BluetoothDevice.BOND_BONDED) {
                logger.i(TAG, "initial connection failed, retrying once")
                delay(100)
                logger.d(TAG, "initial connection failed, delay over")
                return connectWithRetry(device, connectionId, retry = false)
            } else {
                logger.w(TAG, "connectToBTDevice $connectionId failed", cause)
                bluetoothPairingManager.stopListening()
                this.cardReader = null

                // Disconnected is emitted only after the final attempt, so observers see no
                // Disconnected between the first attempt and the retry.
                mutableConnectionState.emit(Disconnected)
                return result
            }
        }
    }

    override suspend fun connectInternal(
        device: BluetoothDevice,
        retry: Boolean
    ): Result<MirivoCardReader, CardReaderConnectionException> {
        // The id is assigned before Connecting is emitted, so log lines and the reader factory all
        // use this attempt's id.
        this.connectionId = connectionIdManager.next()
        logger.d(TAG, "connectToBTDevice emitted CONNECTING")
        logger.d(TAG, "generated new connectionId $connectionId")
        mutableConnectionState.emit(Connecting)
        return connectWithRetry(device, connectionId, retry = retry)
    }

    override suspend fun establishConnection(reader: MirivoCardReader): Result<Unit, Throwable> {
        // Exceptions thrown inside the block, such as PairingFailed or the IllegalStateException
        // from error(), become an error Result instead of propagating.
        return runSuspendCatching {
            logger.methodCall(TAG, "waitForConnection")
            waitForBonding()
            reader.connect()
            logger.v(TAG, "waitForConnection pinpad created and device paired")

            // first() returns on the first Connected emission; if none arrives within five
            // seconds, the block yields null.
            val gotConnected = withTimeoutOrNull(connectionTimeout) {
                // suspend until reader is in connected state
                reader.state
                    .filterIsInstance<MirivoCardReader.MirivoCardReaderState.Connected>()
                    .first()
            }
            gotConnected
                ?: error("Couldn't connect with timeout $connectionTimeout!")

            logger.v(TAG, "waitForConnection and device emitted a connected state")
        }
    }

    internal suspend fun waitForBonding() {
        // The state is read once here. A Failed state reached during the Waiting branch is
        // handled inside that branch.
        val pairingState = bluetoothPairingManager.pairingState.value
        // The first three branches finish at once; only Waiting suspends.
        when (pairingState) {
            is None -> {
                logger.v(TAG, "needsWaitingForPairing device paired, no need to wait more")
            }

            Success -> {
                logger.v(TAG, "pairing already completed successfully")
            }

            is Failed -> {
                logger.d(TAG, "Pairing already failed and throwing exception")
                // in this case, we already failed the pairing before connecting
                throw CardReaderConnectionException.PairingFailed(pairingState.errorCode)
            }

            is Waiting -> {
                logger.v(TAG, "bt device unbonded, waiting for bond")
                // when bonding was initiated, we have to wait with timeout (Pairing state Success or Failed)
                val finalState = withTimeoutOrNull(35000) {
                    bluetoothPairingManager.pairingState.first { it == Success || it is Failed }
                }
                    ?: error("Pairing timeout")
                // A Failed state reached while waiting is turned into the same PairingFailed
                // exception as one seen before waiting.
                if (finalState is Failed) {
                    logger.d(TAG, "Pairing failed while waiting and throwing exception")
                    throw CardReaderConnectionException.PairingFailed(finalState.errorCode)
                }

                logger.v(TAG, "connect done, device bonding success receive")
            }
        }
    }

    override fun onReady(bluetoothDevice: BluetoothDevice) {
        // Bonding starts only for BOND_NONE, so a device that is already bonding is left alone.
        if (bluetoothDevice.bondState == BluetoothDevice.BOND_NONE) {
            bluetoothDevice.createBond()
        }
    }

    /**
     * Connects the current reader again, if there is one.
     */
    suspend fun connectBluetoothReader() {
        // Does nothing when no reader is stored, and the connection result is discarded.
        connectDevice(cardReader ?: return)
    }

    override fun onDisconnected() {
        // Reverses the registration made after a successful connection and the pairing listening
        // started for unbonded devices.
        broadcastManager.unregister(stateReceiver)
        bluetoothPairingManager.stopListening()
    }
}
