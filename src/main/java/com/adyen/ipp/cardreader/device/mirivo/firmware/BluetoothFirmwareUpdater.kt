/*
 * Holds the Android context, a FastDfu instance, a file helper and a logger for module-internal
 * use, plus known DFU error texts.
 */
package com.adyen.ipp.cardreader.device.mirivo.firmware

import android.content.Context
import com.adyen.ipp.core.file.FileHelper
import com.adyen.ipp.core.logging.api.Logger
import com.goodix.ble.gr.lib.dfu.v2.fastdfu.FastDfu

/** Class to update the Bluetooth chip's firmware. */
class BluetoothFirmwareUpdater(
    internal val context: Context,
    internal val fastDfu: FastDfu,
    internal val fileHelper: FileHelper,
    internal val logger: Logger
) {

    companion object {
        internal const val TAG = "BluetoothFirmwareUpdater"
        /**
         * UpdaterProgressListener.onDfuError matches these as substrings of DFU error messages, so
         * editing them changes failure classification.
         */
        internal const val OVERLAP_FAILURE_ERROR = "Overlap running firmware"
        internal const val SERVICE_DISCOVERY_ERROR = "Connection is lost while discovering the services"
        internal const val SERVICE_DISCOVERY_ERROR_2 = "Not found required service"
    }
}
