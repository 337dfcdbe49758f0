package com.adyen.ipp.maa

import android.bluetooth.BluetoothManager
import com.adyen.ipp.core.logging.api.Logger

/** Provides access to platform scan infrastructure. */
class BluetoothHolder(@JvmField val bluetoothManager: BluetoothManager, @JvmField val logger: Logger)
