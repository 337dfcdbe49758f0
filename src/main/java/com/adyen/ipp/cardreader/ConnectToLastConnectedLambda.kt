/*
 * Waits on the connection manager's state flow for a Disconnected value and then a later Connected
 * one, and returns that connected state's reader info as a success.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.ConnectToLastConnectedDeviceUseCaseImpl
import kotlinx.coroutines.flow.first

internal class ConnectToLastConnectedLambda(private val useCase: ConnectToLastConnectedDeviceUseCaseImpl) {

    suspend operator fun invoke(): Result<CardReaderInfo> {
        // A reader that is already connected when this starts does not end the wait on its own,
        // because a Disconnected state must be seen first.
        useCase.cardReaderConnectionManager.connectionState.first { it is CardReaderState.Disconnected }
        val connectedState = useCase.cardReaderConnectionManager.connectionState.first { it is CardReaderState.Connected }
        return Result.success((connectedState as CardReaderState.Connected).cardReaderInfo)
    }
}
