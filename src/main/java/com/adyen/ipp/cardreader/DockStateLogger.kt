/*
 * Passes a dock state's string form to the use case's logger through v, after the use case name.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.device.firmware.DockFirmwareVerifyUseCaseImpl
import com.adyen.ipp.core.logging.api.v

internal suspend inline fun DockFirmwareVerifyUseCaseImpl.logDockState(state: DockState) =
    logger.v("DockFirmwareVerifyUseCaseImpl", "Dock state: $state")
