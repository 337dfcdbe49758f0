package com.adyen.ipp.cardreader.device.prepare

import kotlinx.coroutines.flow.Flow

/**
 * Main interface to execute device preparation.
 */
interface DevicePreparationManager {
    /**
     * Executes device preparation.
     *
     * @param configType a type of the device preparation configuration to use.
     * @return a flow of device preparation steps statuses.
     */
    fun prepare(configType: DevicePrepConfigType): Flow<DevicePreparationState>
}
