/*
 * Runs the pin pad protocol over a Bluetooth LE GATT link to a reader. connect opens the link; the
 * callback then discovers the service, picks the write and notify characteristics and enables
 * notifications before completing ready, which connect awaits with a timeout. Notified bytes go
 * into a queue the input stream drains; the output stream writes 20-byte chunks, waiting for each
 * acknowledgement through a second queue, and both streams throw once gatt is null or the state
 * shows Disconnected.
 */
package com.adyen.ipp.cardreader.device.mirivo

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.cardreader.device.CardReaderConnectionException
import com.adyen.ipp.cardreader.device.mirivo.MirivoConnectionInterface.MirivoConnectionState
import com.adyen.ipp.cardreader.device.mirivo.pinpad.DefaultPinPad
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.mirivo.pinpad.Pinpad
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withTimeout

/**
 * The reader's Bluetooth LE link: the reader's service (MirivoService) carries one characteristic
 * the phone writes the pin pad's bytes to and one that notifies the reader's bytes back; the pin
 * pad protocol runs over the two as over a serial line.
 */
@SuppressLint("MissingPermission")
internal class MirivoBluetoothInterface(
    override val port: Int,
    override val deviceId: DeviceId,
    internal val context: Context,
    val device: BluetoothDevice,
    internal val logger: Logger,
) : MirivoConnectionInterface {

    /**
     * Starts Disconnected; connect moves it to Connecting then Connected, and the callback, close
     * and disconnect return it to Disconnected.
     */
    internal val connectionStateFlow = MutableStateFlow<MirivoConnectionState>(MirivoConnectionState.Disconnected)
    override val connectionState = connectionStateFlow.asStateFlow()

    /**
     * Null until connect and after close; the streams treat null as a closed link.
     */
    internal var gatt: BluetoothGatt? = null
    private var tx: BluetoothGattCharacteristic? = null
    /**
     * Filled on the GATT callback thread and drained by the input stream, in arrival order.
     */
    private val received = LinkedBlockingQueue<Byte>()
    /**
     * One status per finished characteristic write; the output stream waits on it so only one
     * write is in flight.
     */
    private val writeDone = LinkedBlockingQueue<Int>()
    /**
     * Completed once the link can carry data, or failed; connect replaces it per attempt, and the
     * callback reads the property each time, so it always finishes the current attempt's.
     */
    private var ready = CompletableDeferred<Unit>()

    /** Why the last connection attempt failed, when a step recorded it (e.g. the reader did not power on). */
    var connectionException: CardReaderConnectionException? = null

    /** The password the reader's DFU mode asks for; set before a Bluetooth firmware update. */
    var password: String? = null
        private set

    internal val callback = object : MirivoBluetoothInterfaceGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            logger.d(TAG, "connection state $newState status $status")
            // Services must be discovered before the characteristics exist; setup continues in
            // onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Fails a connect still waiting; once ready has completed this has no effect.
                ready.completeExceptionally(IOException("Disconnected, status $status"))
                connectionStateFlow.tryEmit(MirivoConnectionState.Disconnected)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val characteristics = gatt.getService(MirivoService.NYC1.uuid)?.characteristics.orEmpty()
            // The first characteristic with either write property carries outgoing bytes and the
            // first with notify carries incoming ones; both must exist or connect fails.
            tx = characteristics.firstOrNull { it.properties and WRITE_PROPERTIES != 0 }
            val rx = characteristics.firstOrNull { it.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 }
            if (tx == null || rx == null) {
                ready.completeExceptionally(IOException("Reader service not found"))
                return
            }
            gatt.setCharacteristicNotification(rx, true)
            // Notifications reach the phone only after the configuration descriptor is written; a
            // characteristic without that descriptor counts as ready at once.
            rx.getDescriptor(CLIENT_CONFIGURATION)?.let {
                it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                if (!gatt.writeDescriptor(it)) ready.completeExceptionally(IOException("Notification setup failed"))
            } ?: ready.complete(Unit)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            ready.complete(Unit)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            writeDone.put(status)
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            characteristic.value?.forEach { received.put(it) }
        }
    }

    override suspend fun connect(): Any? {
        connectionStateFlow.emit(MirivoConnectionState.Connecting)
        // A fresh deferred and empty queues keep bytes, acknowledgements or a failure from an
        // earlier link out of this attempt; they are reset before connectGatt, as callbacks may
        // follow it at once.
        ready = CompletableDeferred()
        received.clear()
        writeDone.clear()
        gatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
        try {
            // Waits up to 10 seconds for the service setup; a timeout or failure closes the link
            // and reaches the caller as an IOException, wrapped unless it already is one.
            withTimeout(CONNECT_TIMEOUT_MS) { ready.await() }
        } catch (e: Exception) {
            close()
            throw e as? IOException ?: IOException("Bluetooth connection failed", e)
        }
        connectionStateFlow.emit(MirivoConnectionState.Connected)
        return DefaultPinPad(Pinpad(GattInputStream(), GattOutputStream(), false))
    }

    /** Asks for a fast link while enabled (firmware writes, preparation) and a balanced one after. */
    fun setEnabled(enabled: Boolean) {
        gatt?.requestConnectionPriority(
            if (enabled) BluetoothGatt.CONNECTION_PRIORITY_HIGH else BluetoothGatt.CONNECTION_PRIORITY_BALANCED
        )
    }

    fun setPassword(password: String) {
        this.password = password
    }

    override fun disconnect() {
        // Only marks the link down, which makes both streams throw on their next wait; the GATT
        // connection stays open until close.
        connectionStateFlow.tryEmit(MirivoConnectionState.Disconnected)
    }

    override fun close() {
        gatt?.disconnect()
        gatt?.close()
        gatt = null
        connectionStateFlow.tryEmit(MirivoConnectionState.Disconnected)
    }

    private inner class GattInputStream : InputStream() {
        override fun read(): Int {
            while (true) {
                // Polls in 50 ms steps so a dropped link is noticed between polls; the mask gives
                // 0 to 255, so a byte of -1 reads as 255, not end of stream.
                received.poll(READ_POLL_MS, TimeUnit.MILLISECONDS)?.let { return it.toInt() and 0xFF }
                if (gatt == null || connectionState.value == MirivoConnectionState.Disconnected) throw IOException("The link is down")
            }
        }

        override fun available(): Int = received.size

        /** Waits for the first byte only, then takes what has already come. */
        override fun read(buffer: ByteArray, off: Int, len: Int): Int {
            if (len == 0) return 0
            buffer[off] = read().toByte()
            var count = 1
            // Example: len 5 with three more bytes queued after the first returns 4 without
            // waiting for the fifth.
            while (count < len) {
                buffer[off + count] = received.poll() ?: break
                count++
            }
            return count
        }
    }

    private inner class GattOutputStream : OutputStream() {
        override fun write(value: Int) = write(byteArrayOf(value.toByte()), 0, 1)

        override fun write(buffer: ByteArray, off: Int, len: Int) {
            val gatt = gatt ?: throw IOException("The stream is closed")
            val characteristic = tx ?: throw IOException("The stream is closed")
            // One write carries at most the default ATT payload.
            for (start in off until off + len step MAX_WRITE) {
                // Example: 45 bytes from off 0 go as 0-20, 20-40 and 40-45, three writes.
                characteristic.value = buffer.copyOfRange(start, minOf(start + MAX_WRITE, off + len))
                if (!gatt.writeCharacteristic(characteristic)) throw IOException("Write failed")
                // Waits for onCharacteristicWrite before the next chunk, checking every 50 ms
                // whether the link has dropped.
                while (writeDone.poll(READ_POLL_MS, TimeUnit.MILLISECONDS) == null) {
                    if (this@MirivoBluetoothInterface.gatt == null || connectionState.value == MirivoConnectionState.Disconnected) throw IOException("The link is down")
                }
            }
        }
    }

    private companion object {
        const val TAG = "MirivoBluetoothInterface"
        const val CONNECT_TIMEOUT_MS = 10_000L
        const val READ_POLL_MS = 50L
        const val MAX_WRITE = 20
        const val WRITE_PROPERTIES =
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE

        /** The standard Client Characteristic Configuration descriptor. */
        val CLIENT_CONFIGURATION: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}

/** The GATT callback MirivoBluetoothInterface connects the reader with (PowerOnLambda is handed it). */
internal abstract class MirivoBluetoothInterfaceGattCallback : BluetoothGattCallback()
