/*
 * A private inline shortcut that just awaits the manager's firmwareUpdateState.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.CardReaderManagerImpl

private suspend inline fun CardReaderManagerImpl.firmwareUpdateStateContinuation() =
    firmwareUpdateState()
