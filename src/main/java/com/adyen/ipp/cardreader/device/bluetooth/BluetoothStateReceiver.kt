/*
 * Logs the adapter state carried by each broadcast it receives, then runs onStateChanged without
 * passing that state on, so the caller reads the adapter itself.
 */
package com.adyen.ipp.cardreader.device.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.v

/**
 * Receives the adapter's ACTION_STATE_CHANGED broadcasts and calls onStateChanged for each.
 */
internal class BluetoothStateReceiver(
    private val logger: Logger,
    private val onStateChanged: () -> Unit,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without the state extra logs BluetoothAdapter.ERROR.
        logger.v(TAG, "adapter state ${intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)}")
        onStateChanged()
    }

    companion object {
        private const val TAG = "BluetoothStateReceiver"
    }
}
