/*
 * Turns DFU library callbacks into BluetoothFirmwareUpdateState values sent through a producer
 * scope, and logs each callback through the updater's logger under its tag. Progress sends
 * Updating with the percent. Completion and most errors send a final state and then close the
 * channel, which ends collection. trySend never suspends, so any state the channel refuses is
 * dropped.
 */
package com.adyen.ipp.cardreader.device.mirivo.firmware

import com.adyen.ipp.cardreader.device.mirivo.firmware.BluetoothFirmwareUpdater.Companion.OVERLAP_FAILURE_ERROR
import com.adyen.ipp.cardreader.device.mirivo.firmware.BluetoothFirmwareUpdater.Companion.SERVICE_DISCOVERY_ERROR
import com.adyen.ipp.cardreader.device.mirivo.firmware.BluetoothFirmwareUpdater.Companion.SERVICE_DISCOVERY_ERROR_2
import com.adyen.ipp.cardreader.device.mirivo.firmware.BluetoothFirmwareUpdater.Companion.TAG
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.i
import com.goodix.ble.gr.lib.dfu.v2.DfuProgressListener
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

@Suppress("DEPRECATION")
class UpdaterProgressListener(
    private val updater: BluetoothFirmwareUpdater,
    private val scope: ProducerScope<BluetoothFirmwareUpdateState>
) : DfuProgressListener {
    override fun onDfuStart() {
        updater.logger.i(TAG, "onDfuStart()")
    }

    /**
     * Branch order matters: a message containing the overlap text is handled as an overlap even if
     * it also holds service-discovery text. Service-discovery failures cancel the scope with
     * ServiceDiscoverFailure and emit no state. A null message falls through to GoodixFailure.
     */
    override fun onDfuError(s: String?, e: Error?) {
        updater.logger.e(TAG, "onDfuError: $s", e)
        when {
            s?.contains(OVERLAP_FAILURE_ERROR) == true -> {
                scope.trySend(BluetoothFirmwareUpdateState.OverlapFailure)
                scope.channel.close()
            }
            s?.contains(SERVICE_DISCOVERY_ERROR) == true || s?.contains(SERVICE_DISCOVERY_ERROR_2) == true -> {
                scope.cancel(ServiceDiscoverFailure())
            }
            else -> {
                scope.trySend(BluetoothFirmwareUpdateState.GoodixFailure(s, e))
                scope.channel.close()
            }
        }
    }

    override fun onDfuProgress(percent: Int, part: Int, message: String?) {
        updater.logger.d(TAG, "onDfuProgress: $percent, $part, $message")
        // Part and message are only logged.
        scope.trySend(BluetoothFirmwareUpdateState.Updating(percent))
    }

    override fun onDfuComplete() {
        updater.logger.i(TAG, "onDfuComplete()")
        scope.trySend(BluetoothFirmwareUpdateState.Completed)
        scope.channel.close()
    }
}
