/*
 * Tracks one bonding attempt at a time. startPairing stores the target address, sets Waiting and
 * registers a receiver for ACTION_BOND_STATE_CHANGED. The receiver ignores broadcasts for other
 * devices, or any that arrive while the state is not Waiting. On BOND_BONDED or BOND_NONE it
 * launches a success or failure emitter on applicationScope and passes it the receiver.
 * stopListening unregisters the receiver, resets the state to None and clears the address, so a
 * later startPairing starts clean.
 */
package com.adyen.ipp.cardreader.device.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.IntentCompat
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothPairingManager.PairingState
import com.adyen.ipp.core.android.BroadcastManager
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.v
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class DefaultBluetoothPairingManager(
    val broadcastManager: BroadcastManager,
    val applicationScope: CoroutineScope,
    val logger: Logger
) : BluetoothPairingManager {

    /**
     * Only this class writes the state; observers see it read-only through pairingState.
     */
    val mutableState = MutableStateFlow<PairingState>(PairingState.None)
    override val pairingState = mutableState.asStateFlow()
    /**
     * An empty string matches no device address, so broadcasts are ignored until startPairing sets
     * it.
     */
    var targetAddress: String = ""

    val pairingReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Null only when the intent has no extras; a missing key yields 0, which matches
            // neither branch below.
            val bondState = intent.extras?.getInt(BluetoothDevice.EXTRA_BOND_STATE)

            logger.v(TAG, "pairingReceiver onReceive EXTRA_BOND_STATE=$bondState")

            val device: BluetoothDevice = IntentCompat.getParcelableExtra(
                intent,
                BluetoothDevice.EXTRA_DEVICE,
                BluetoothDevice::class.java
            ) ?: return

            // In case there is no device or bondState then it is not our pairing attempt.
            if (device.address != targetAddress || mutableState.value !is PairingState.Waiting || bondState == null) return

            // Other states such as BOND_BONDING fall through, so the state stays Waiting.
            when (bondState) {
                BluetoothDevice.BOND_BONDED -> {
                    logger.v(TAG, "pairing success")
                    // Emission runs in a coroutine rather than inside onReceive, and the emitter
                    // receives this receiver.
                    applicationScope.launch { PairingSuccessEmitter(this@DefaultBluetoothPairingManager, pairingReceiver = this@DefaultBluetoothPairingManager.pairingReceiver).emitSuccess() }
                }

                BluetoothDevice.BOND_NONE -> {
                    // -999 is used when the broadcast carries no EXTRA_REASON.
                    val errorCode = intent.getIntExtra(BluetoothDevice.EXTRA_REASON, -999)
                    logger.v(TAG, "pairing failed with errorCode=$errorCode")
                    applicationScope.launch { PairingFailureEmitter(this@DefaultBluetoothPairingManager, errorCode, pairingReceiver = this@DefaultBluetoothPairingManager.pairingReceiver).emitFailure() }
                }
            }
        }
    }

    override fun startPairing(deviceAddress: String) {
        targetAddress = deviceAddress
        // Set before registering, so the receiver's Waiting check already passes for the first
        // broadcast.
        mutableState.value = PairingState.Waiting
        broadcastManager.register {
            filterBy(
                pairingReceiver,
                IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            )
        }
    }

    override fun stopListening() {
        // Unregisters first, then resets, so no broadcast is handled against a cleared address.
        broadcastManager.unregister(pairingReceiver)
        mutableState.value = PairingState.None
        targetAddress = ""
    }

    companion object {
        private const val TAG = "BluetoothPairingManager"
    }
}
