package com.adyen.ipp.cardreader.device.prepare

import com.adyen.ipp.cardreader.CardReaderMarker

/**
 * Description of a device's preparation.
 */
sealed interface DevicePreparationState {

    /** NotRunning - a preparation was not requested.  */
    data object NotRunning: DevicePreparationState

    /** Running - a preparation was requested but is not completed yet.  */
    data object Running: DevicePreparationState

    /** The card reader configuration is being loaded.  */
    data object LoadingConfig: DevicePreparationState

    /**
     * The device is prepared successfully and ready for use (for the specified [DevicePrepConfigType])
     */
    data object DevicePrepared: DevicePreparationState, CardReaderMarker

    /**
     * The device is not connected.
     */
    data object ErrorNotConnected: DevicePreparationState, CardReaderMarker

    /**
     * Preparing the device failed.
     */
    data object ErrorPreparationFailed: DevicePreparationState, CardReaderMarker
}
