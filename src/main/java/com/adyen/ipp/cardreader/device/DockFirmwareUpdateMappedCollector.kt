/*
 * Wraps a Bundle collector so each dock FirmwareUpdatingState is sent downstream as a parcelable
 * under the key FirmwareUpdatingState, the same key FirmwareUpdateMappedCollector uses.
 */
package com.adyen.ipp.cardreader.device

import android.os.Bundle
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.core.android.bundleBuilder
import kotlinx.coroutines.flow.FlowCollector

internal class DockFirmwareUpdateMappedCollector(
    private val downstream: FlowCollector<Bundle>,
) : FlowCollector<FirmwareUpdatingState> {

    override suspend fun emit(value: FirmwareUpdatingState) {

        val firmwareUpdateStateEvent = bundleBuilder().apply {
            putParcelable(requireNotNull(FirmwareUpdatingState::class.simpleName), value)
        }
        downstream.emit(firmwareUpdateStateEvent)
    }

}
