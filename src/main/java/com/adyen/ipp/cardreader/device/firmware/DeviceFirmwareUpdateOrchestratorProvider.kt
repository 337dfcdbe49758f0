package com.adyen.ipp.cardreader.device.firmware

/**
 * A null argument selects the online path in the implementation.
 */
internal interface DeviceFirmwareUpdateOrchestratorProvider {

    /**
     * determines the appropriate orchestrator by evaluating the input
     */
    fun selectOrchestrator(offlineFirmwareVersions: OfflineFirmwareVersions?): DeviceFirmwareUpdateOrchestrator
}
