/*
 * A predicate that tells whether a device preparation state is terminal, shared through one static
 * instance.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.prepare.DevicePreparationState

class DevicePreparationTerminalCheck : (DevicePreparationState) -> Boolean {
    // Same check as DevicePreparationState.isTerminal().
    override fun invoke(p1: DevicePreparationState): Boolean = p1 is CardReaderMarker

    companion object {
        @JvmField
        var instance = DevicePreparationTerminalCheck()
    }
}
