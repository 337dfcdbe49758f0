/*
 * Picks the orchestrator for a firmware update: the offline one, after handing it the supplied
 * offline versions, otherwise the online one.
 */
package com.adyen.ipp.cardreader.device.firmware

internal class DeviceFirmwareUpdateOrchestratorProviderImpl(
    private val onlineDeviceFirmwareUpdateOrchestrator: DeviceFirmwareUpdateOrchestrator,
    private val offlineOrchestrator: OfflineDeviceFirmwareUpdateOrchestrator?
): DeviceFirmwareUpdateOrchestratorProvider {

    override fun selectOrchestrator(offlineFirmwareVersions: OfflineFirmwareVersions?): DeviceFirmwareUpdateOrchestrator =
        if (offlineFirmwareVersions != null) {
            // Throws IllegalArgumentException when offline versions arrive but no offline
            // orchestrator was provided.
            requireNotNull(offlineOrchestrator)
            offlineOrchestrator.setOfflineFirmwareVersions(offlineFirmwareVersions)
            offlineOrchestrator
        } else {
            onlineDeviceFirmwareUpdateOrchestrator
        }
}
