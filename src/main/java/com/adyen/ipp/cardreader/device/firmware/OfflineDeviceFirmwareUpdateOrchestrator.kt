/*
 * Orchestrator variant that must be given offline firmware versions before updating.
 */
package com.adyen.ipp.cardreader.device.firmware

internal interface OfflineDeviceFirmwareUpdateOrchestrator : DeviceFirmwareUpdateOrchestrator {
    fun setOfflineFirmwareVersions(offlineFirmwareVersions: OfflineFirmwareVersions)
}
